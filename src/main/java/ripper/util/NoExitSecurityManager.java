package ripper.util;

import java.security.Permission;

//Turns System.exit into a SecurityException and grants every other permission.
public class NoExitSecurityManager extends SecurityManager {

	@Override
	public void checkExit(int status){
		throw new SecurityException("System.exit(" + status + ") blocked by the ripper");
	}

	@Override
	public void checkPermission(Permission perm){
	}

	@Override
	public void checkPermission(Permission perm, Object context){
	}

}
