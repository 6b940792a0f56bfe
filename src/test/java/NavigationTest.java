/*
 * Checks the Login screen, the SMS gateway and Settings, without logging in, on one emulator. The
 * tests run in name order and each leaves the screen the next one expects.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.ChoiceGroup;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/** J1, J3, J4 and J13 without a login; the methods run in name order on one emulator. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class NavigationTest {

    @BeforeClass
    public static void start() {
        Emulator.start();
    }

    @Test
    public void t1StartShowsLoginAfterSplashWithNothingRemembered() {
        Emulator.assertScreen("Login");
        assertEquals("", Emulator.text("User ID"));
        // At start nothing is remembered and the second Gateway entry is the default.
        assertFalse(((ChoiceGroup) Emulator.item("")).isSelected(0));
        assertTrue(((ChoiceGroup) Emulator.item("Gateway")).isSelected(1));
    }

    @Test
    public void t2SmsGatewayOpensMenuAndSendsNothing() {
        // The prefix keeps its leading space because that is how the entry begins.
        Emulator.choose("Gateway", " SMS");
        Emulator.press("Ok");
        Emulator.await("Menu");
        // No line on standard error shows that choosing SMS sent nothing.
        assertTrue(Emulator.errLines.isEmpty());
    }

    @Test
    public void t3SettingsShowsDefaultThenSavesOnlyTenDigits() {
        Emulator.menu("Settings");
        assertEquals("9999999999", Emulator.text("Send To Mobile No"));
        // Nine digits are refused, and reopening Settings shows 9999999999 was kept.
        Emulator.type("Send To Mobile No", "987654321");
        Emulator.press("Ok");
        Emulator.awaitAlert("Invalid Mobile No.It Should Be Of 10 digit.");
        Emulator.await("Settings");
        Emulator.press("Exit");
        Emulator.menu("Settings");
        assertEquals("9999999999", Emulator.text("Send To Mobile No"));
        Emulator.press("Exit");
        Emulator.sendTo("9876543210");
        Emulator.menu("Settings");
        assertEquals("9876543210", Emulator.text("Send To Mobile No"));
        Emulator.press("Exit");
        Emulator.await("Menu");
    }

    @Test
    public void t9ExitGoesFormToMenuToLoginThenEnds() {
        Emulator.menu("My Balance");
        Emulator.press("Exit");
        Emulator.await("Menu");
        Emulator.press("Exit");
        Emulator.await("Login");
        assertEquals("", Emulator.text("User ID"));
        Emulator.press("Exit");
        // Exit on Login ends the MIDlet, so no MIDlet access is left.
        assertNull(MIDletBridge.getMIDletAccess());
    }
}
