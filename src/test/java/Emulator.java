import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.function.Supplier;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Runs mZPlus in MicroEmulator's headless emulator and works it as a user does, through its screens and soft keys. */
final class Emulator {
    static final long WAIT = 10000;
    /** Lines written on standard error since start, where the SMS stand-in writes. */
    static final List<String> errLines = new ArrayList<String>();

    private Emulator() {
    }

    /** Starts mZPlus on a fresh in-memory store and waits for the Login form that follows the splash. */
    static void start() {
        System.setOut(new PrintStream(new LineFilter(System.out, null), true));
        System.setErr(new PrintStream(new LineFilter(System.err, errLines), true));
        System.setProperty("java.awt.headless", "true");
        Headless.main(new String[] {"--appclassloader", "system", "mZPlus"});
        await("Login");
    }

    static DisplayAccess access() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    static Displayable current() {
        return access().getCurrent();
    }

    /** Waits until found gives a value, and returns it; fails after WAIT ms, saying what was awaited. */
    static <T> T until(String what, Supplier<T> found) {
        long end = System.currentTimeMillis() + WAIT;
        while (System.currentTimeMillis() < end) {
            T value = found.get();
            if (value != null) {
                return value;
            }
            pause();
        }
        fail("no " + what + ", shown: " + (current() == null ? null : current().getTitle()));
        return null;
    }

    /** Waits until the screen titled so is shown. */
    static Displayable await(String title) {
        return until("screen " + title, () -> title.equals(title()) ? current() : null);
    }

    /** Waits until the screen titled so is no longer shown. */
    static void leave(String title) {
        until("change from " + title, () -> title.equals(title()) ? null : title());
    }

    /** Waits for the alert that says text. */
    static void awaitAlert(String text) {
        until("alert '" + text + "'", () -> current() instanceof Alert && text.equals(((Alert) current()).getString())
                ? current() : null);
    }

    /** Waits for the Message screen to show an answer and returns its text. */
    static String message() {
        return until("message", () -> {
            String text = "Message".equals(title()) ? ((StringItem) ((Form) current()).get(0)).getText() : null;
            return "Processing, Please Wait...".equals(text) ? null : text;
        });
    }

    static String title() {
        Displayable d = current();
        return d == null ? "" : d.getTitle();
    }

    /** Presses the soft key of that label on the current screen, as the emulator does. */
    static void press(String label) {
        Displayable d = current();
        try {
            Method commands = Displayable.class.getDeclaredMethod("getCommands");
            commands.setAccessible(true);
            for (Object c : (Vector<?>) commands.invoke(d)) {
                if (((Command) c).getLabel().equals(label)) {
                    access().commandAction((Command) c, d);
                    return;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        fail("no key " + label + " on " + d.getTitle());
    }

    /** Opens a menu entry and waits for its form. */
    static void menu(String entry) {
        javax.microedition.lcdui.List list = (javax.microedition.lcdui.List) await("Menu");
        for (int i = 0; i < list.size(); i++) {
            if (list.getString(i).equals(entry)) {
                list.setSelectedIndex(i, true);
                access().commandAction(javax.microedition.lcdui.List.SELECT_COMMAND, list);
                leave("Menu");
                return;
            }
        }
        fail("no menu entry " + entry);
    }

    /** The item of the current form with that label. */
    static Item item(String label) {
        Form form = (Form) current();
        for (int i = 0; i < form.size(); i++) {
            if (label.equals(form.get(i).getLabel())) {
                return form.get(i);
            }
        }
        throw new AssertionError("no item " + label + " on " + form.getTitle());
    }

    static void type(String label, String text) {
        ((TextField) item(label)).setString(text);
    }

    static String text(String label) {
        return ((TextField) item(label)).getString();
    }

    /** Chooses the entry of a choice group that starts with prefix. */
    static void choose(String label, String prefix) {
        ChoiceGroup group = (ChoiceGroup) item(label);
        for (int i = 0; i < group.size(); i++) {
            if (group.getString(i).startsWith(prefix)) {
                group.setSelectedIndex(i, true);
                return;
            }
        }
        fail("no choice " + prefix);
    }

    /** Fills the current form: label, value, label, value...; a choice group takes the entry that starts with the value. */
    static void fill(String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            if (item(pairs[i]) instanceof ChoiceGroup) {
                choose(pairs[i], pairs[i + 1]);
            } else {
                type(pairs[i], pairs[i + 1]);
            }
        }
    }

    /** Ok on the current form, then that answer to "Do you want to proceed?". */
    static void confirm(String answer) {
        press("Ok");
        awaitAlert("Do you want to proceed?");
        press(answer);
    }

    /** Sends the current form over GPRS: Ok, Yes; returns the message shown, closed with Ok. */
    static String send() {
        confirm("Yes");
        String text = message();
        press("Ok");
        leave("Message");
        return text;
    }

    /** Settings: saves the Send-To mobile no and goes back to the menu. */
    static void sendTo(String mobileNo) {
        menu("Settings");
        type("Send To Mobile No", mobileNo);
        press("Ok");
        awaitAlert("Settings Saved Successfully");
        await("Settings");
        press("Exit");
        await("Menu");
    }

    static void assertScreen(String title) {
        assertEquals(title, title());
    }

    static void pause() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Passes lines on, but for the confirmation loop's; keeps them when lines is given. */
    private static final class LineFilter extends OutputStream {
        private final PrintStream target;
        private final List<String> lines;
        private final ByteArrayOutputStream line = new ByteArrayOutputStream();

        LineFilter(PrintStream target, List<String> lines) {
            this.target = target;
            this.lines = lines;
        }

        public synchronized void write(int b) {
            if (b != '\n') {
                line.write(b);
                return;
            }
            String s = line.toString().trim();
            line.reset();
            if (s.equals("Wait for user confirmation")) {
                return;
            }
            target.println(s);
            if (lines != null) {
                synchronized (lines) {
                    lines.add(s);
                }
            }
        }
    }
}
