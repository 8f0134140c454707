package ripper.util;

//Prints what the application under test leaves uncaught, so the run goes on.
public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

	public void uncaughtException(Thread t, Throwable e){
		System.out.println("Uncaught exception in thread " + t.getName() + ":");
		e.printStackTrace(System.out);
	}

}
