// The start command: opens the app under Robolectric and lets a person drive it from the terminal.
// Each line typed is a command (type "help" for the list); the screen is printed after each one.
package host;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Launcher {
	public static void main(String[] args) {
		Result r = JUnitCore.runClasses(Launcher.class);
		r.getFailures().forEach(f -> System.err.println(f.getTrace()));
		System.exit(r.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void session() throws Exception {
		Host.open();
		Host.commands.add("wait 1");
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
				for (String line; (line = in.readLine()) != null;)
					if (!line.isBlank())
						Host.commands.put(line);
			} catch (Exception e) {
				e.printStackTrace();
			}
			Host.commands.add("quit");
		});
		reader.setDaemon(true);
		reader.start();
		Host.loop(() -> false, Integer.MAX_VALUE / 1000);
	}
}
