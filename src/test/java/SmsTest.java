/*
 * Chooses the SMS gateway and a Send-To number once, then sends each request form and checks the
 * SMS line the app writes to standard error. No order is fixed, and none is needed: every test
 * starts and ends on the menu, and sending changes nothing it depends on.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Alert;

import org.junit.BeforeClass;
import org.junit.Test;

/** J5-J11 over SMS, to the Send-To number saved in Settings, through the SMS stand-in. */
public class SmsTest {

    @BeforeClass
    public static void start() {
        Emulator.start();
        Emulator.choose("Gateway", " SMS");
        Emulator.press("Ok");
        Emulator.sendTo("9876543210");
    }

    /** Opens the menu entry, fills its form, sends it and goes back to the menu; returns the SMS written. */
    static String sms(String entry, String... pairs) {
        Emulator.menu(entry);
        Emulator.fill(pairs);
        // The count is taken after filling and before confirming, so only lines from this send are
        // searched.
        int before = Emulator.errLines.size();
        Emulator.confirm("Yes");
        String line = Emulator.until("SMS", () -> {
            // Lines are added to errLines under this same lock by the output filter, on emulator
            // threads.
            synchronized (Emulator.errLines) {
                for (String s : Emulator.errLines.subList(before, Emulator.errLines.size())) {
                    if (s.startsWith("SMS to ")) {
                        return s;
                    }
                }
            }
            return null;
        });
        // The form must be back, with no alert showing, before Exit can be pressed on it.
        Emulator.until("the form", () -> Emulator.current() instanceof Alert ? null : Emulator.current());
        Emulator.press("Exit");
        return line;
    }

    @Test
    public void mobileRechargeTopupThenScheme() {
        String[] form = {"Operator", "VODAFONE", "Recharge Type", "TOPUP", "Mobile No", "9812345678", "Amount", "100",
            "SMS Pin", "1234"};
        assertEquals("SMS to sms://9876543210: V 9812345678 100 1234", sms("Mobile Recharge", form));
        // Index 3 holds the Recharge Type value; SCHEME adds " S" to the message.
        form[3] = "SCHEME";
        assertEquals("SMS to sms://9876543210: V 9812345678 100 1234 S", sms("Mobile Recharge", form));
    }

    @Test
    public void dthRechargeTopupThenScheme() {
        String[] form = {"Operator", "DISH TV", "Recharge Type", "TOPUP", "Customer ID", "123456", "Amount", "200",
            "SMS Pin", "1234"};
        assertEquals("SMS to sms://9876543210: DT 123456 200 1234", sms("DTH Recharge", form));
        form[3] = "SCHEME";
        assertEquals("SMS to sms://9876543210: DT 123456 200 1234 S", sms("DTH Recharge", form));
    }

    @Test
    public void postPaid() {
        assertEquals("SMS to sms://9876543210: RB 9400000000 350 1234",
                sms("Post Paid", "Operator", "RELIANCE", "Mobile No", "9400000000", "Amount", "350", "SMS Pin", "1234"));
    }

    @Test
    public void lastRecharge() {
        assertEquals("SMS to sms://9876543210: LASTRECH 1234", sms("Last Recharge", "SMS Pin", "1234"));
    }

    @Test
    public void trnStatus() {
        assertEquals("SMS to sms://9876543210: TRNST 1002 1234",
                sms("Get Trn Status", "Transaction No.", "1002", "SMS Pin", "1234"));
    }

    @Test
    public void balance() {
        assertEquals("SMS to sms://9876543210: BAL 1234", sms("My Balance", "SMS Pin", "1234"));
    }

    @Test
    public void resetPin() {
        assertEquals("SMS to sms://9876543210: CHPIN 1234", sms("Reset SMS PIN", "SMS PIN", "1234"));
    }

    @Test
    public void shortPinStopsTheSend() {
        Emulator.menu("Last Recharge");
        Emulator.fill("SMS Pin", "123");
        int before = Emulator.errLines.size();
        Emulator.press("Ok");
        Emulator.awaitAlert(" Invalid SMS Password. It should be of 4 digit.");
        Emulator.await("Last Recharge");
        // An unchanged line count shows that the three-digit PIN stopped the send.
        assertEquals(before, Emulator.errLines.size());
        Emulator.press("Exit");
    }
}
