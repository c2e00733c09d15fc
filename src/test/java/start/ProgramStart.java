/*
 * Runs the program as a scripted session rather than checking it. It launches the app through
 * Driver, reads the steps file line by line, and hands every line that is not blank or a # comment
 * to the driver. After the launch and after each step it calls report. The launch is reported as
 * step 0 and the played steps are numbered from 1, so the printed numbers match the screenshot
 * names.
 */
package start;

import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start (not a test; CI doesn't run it): Robolectric creates App, the launcher
 * activity starts against the backend stand-in, and the steps of the file named by -Dsteps are
 * played. After each step it prints the activity, the visible texts and the newest toast, and saves
 * target/start/step-NN.png. See the README.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart extends ProgramTest {

    @Test
    public void start() throws Exception {
        Driver driver = new Driver().launch(3000);
        report(driver, 0, "launch");
        int n = 0;
        // The path from -Dsteps is resolved against the working directory, and without the
        // property start-steps.txt is read. A missing file ends the run with the exception that
        // readAllLines throws.
        for (String line : Files.readAllLines(new File(System.getProperty("steps", "start-steps.txt")).toPath())) {
            if (line.isBlank() || line.trim().startsWith("#")) continue;
            driver.step(line);
            // The pre-increment makes the first played step 1, so its screenshot step-01 follows
            // the launch's step-00; the step is echoed trimmed.
            report(driver, ++n, line.trim());
        }
    }

    private static void report(Driver driver, int n, String step) throws Exception {
        // The toast is read before the activity check, so it is printed even when no activity is
        // left.
        String toast = driver.toast();
        if (driver.activity() == null) {
            System.out.println("== " + n + ". " + step + " -> (no activity)");
        } else {
            // %02d pads to at least two digits: step 7 is saved as step-07.png, and step 123 as
            // step-123.png.
            File png = new File(String.format("target/start/step-%02d.png", n));
            driver.screenshot(png);
            System.out.println("== " + n + ". " + step + " -> " + driver.activity().getClass().getSimpleName());
            System.out.println("   " + String.join(" | ", driver.texts()));
            System.out.println("   " + png);
        }
        if (toast != null) System.out.println("   toast: " + toast);
    }
}
