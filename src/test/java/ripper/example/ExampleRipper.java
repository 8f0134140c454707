package ripper.example;

import javax.swing.SwingUtilities;

import ripper.testcase.RandomRipper;

//Rips ExampleApplication: 3 sequences of 15 iterations, with a fixed seed so a run repeats.
public class ExampleRipper extends RandomRipper {

	public ExampleRipper(String name) {
		super(name, 3, 15, 0, 42L);
	}

	@Override
	public void initApplication() throws Exception {
		SwingUtilities.invokeAndWait(() -> new ExampleApplication().setVisible(true));
	}

}
