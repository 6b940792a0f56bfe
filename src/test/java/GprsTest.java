/*
 * Logs in over GPRS and drives each request form as a user would, checking the text the app shows
 * against what the local HTTPS service answers. All test methods share one emulator and one
 * service, so balances and transaction numbers carry over from test to test. The account starts at
 * 5000, recharges take 100, 50, 200 and 350, and transactions are numbered from 1001. The name
 * order fixed by the annotation is therefore a precondition of every test, and renaming a method
 * can break the ones after it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;

import javax.microedition.lcdui.ChoiceGroup;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** J2, J5-J13 over GPRS, by HTTPS, against the service stand-in; the methods run in name order on one emulator. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GprsTest {
    static ServerSocket service;

    @BeforeClass
    public static void start() throws Exception {
        service = TopupService.start(0, "stubs/accounts.txt");
        // These properties are set before the emulator starts, so the app's HTTPS connections go
        // through the proxy on the port just chosen and trust the certificate in the service's
        // keystore.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(service.getLocalPort()));
        System.setProperty("javax.net.ssl.trustStore", TopupService.KEYSTORE);
        System.setProperty("javax.net.ssl.trustStorePassword", TopupService.PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        Emulator.start();
    }

    /**
     * Fills the Login form and selects the first entry of its unlabelled choice group, which
     * t8ExitToRememberedLogin relies on to find the user ID and password still filled in; it does
     * not press Ok.
     */
    static void login(String userId, String password) {
        Emulator.await("Login");
        Emulator.fill("User ID", userId, "Password", password);
        ((ChoiceGroup) Emulator.item("")).setSelectedIndex(0, true);
    }

    /** Opens the menu entry, fills its form, sends it and goes back to the menu; returns the message. */
    static String send(String entry, String... pairs) {
        Emulator.menu(entry);
        Emulator.fill(pairs);
        String text = Emulator.send();
        // Emulator.send ends back on the sent form, so Exit returns to the menu that the next menu
        // call awaits.
        Emulator.press("Exit");
        return text;
    }

    @Test
    public void t1LoginChecksThenRefusalThenWelcome() {
        login("r", "secret1");
        Emulator.press("Ok");
        // A user ID as short as "r" gets an alert from the app itself, before any request is made,
        // and the Login form comes back.
        Emulator.awaitAlert(" Please Enter Valid User ID.");
        Emulator.await("Login");
        login("retailer1", "wrong");
        // The service's message appears in upper case, so every expected text is written that way.
        assertEquals("INVALID USER ID OR PASSWORD", Emulator.send());
        login("retailer1", "secret1");
        String text = Emulator.send();
        assertTrue(text, text.contains("Welcome: SHARMA MOBILE POINT") && text.contains("Balance: 5000"));
        Emulator.await("Menu");
    }

    @Test
    public void t2MobileRechargeTopupThenScheme() {
        // The first request leaves Recharge Type at its default, shown as TOPUP: 5000 - 100 =
        // 4900, as transaction 1001; the SCHEME one gives 4900 - 50 = 4850, as 1002.
        assertEquals("TRN NO 1001: MOBILE A 9812345678 RS 100 TOPUP SUCCESS. BALANCE: 4900", send("Mobile Recharge",
                "Operator", "AIRTEL", "Mobile No", "9812345678", "Amount", "100", "SMS Pin", "1234"));
        assertEquals("TRN NO 1002: MOBILE A 9812345678 RS 50 SCHEME SUCCESS. BALANCE: 4850", send("Mobile Recharge",
                "Operator", "AIRTEL", "Recharge Type", "SCHEME", "Mobile No", "9812345678", "Amount", "50", "SMS Pin", "1234"));
    }

    @Test
    public void t3DthRechargeOverBalanceThenTaken() {
        String[] form = {"Operator", "TATA SKY", "Recharge Type", "SCHEME", "Customer ID", "123456", "Amount", "9000",
            "SMS Pin", "1234"};
        // 9000 exceeds the 4850 left, so nothing is taken and no number is used; the next
        // transaction is still 1003.
        assertEquals("INSUFFICIENT BALANCE: 4850", send("DTH Recharge", form));
        // Index 7 holds the Amount value, so the same form is sent again for 200: 4850 - 200 =
        // 4650.
        form[7] = "200";
        assertEquals("TRN NO 1003: DTH TS 123456 RS 200 SCHEME SUCCESS. BALANCE: 4650", send("DTH Recharge", form));
        assertEquals("BALANCE: 4650", send("My Balance", "SMS Pin", "1234"));
    }

    @Test
    public void t4PostPaidThenLastRecharge() {
        assertEquals("TRN NO 1004: POSTPAID BB 9400000000 RS 350 SUCCESS. BALANCE: 4300", send("Post Paid",
                "Operator", "BSNL", "Mobile No", "9400000000", "Amount", "350", "SMS Pin", "1234"));
        assertEquals("TRN NO 1004: POSTPAID BB 9400000000 RS 350 SUCCESS", send("Last Recharge", "SMS Pin", "1234"));
    }

    @Test
    public void t5TrnStatusByNumberThenByCustomer() {
        assertEquals("TRN NO 1002: MOBILE A 9812345678 RS 50 SCHEME SUCCESS",
                send("Get Trn Status", "Transaction No.", "1002", "SMS Pin", "1234"));
        // Only the customer number is given here, so the newest transaction to 123456 is returned,
        // the DTH one.
        assertEquals("TRN NO 1003: DTH TS 123456 RS 200 SCHEME SUCCESS",
                send("Get Trn Status", "Customer No", "123456", "SMS Pin", "1234"));
    }

    @Test
    public void t6NoSendsNothingAndKeepsTheForm() {
        Emulator.menu("Mobile Recharge");
        Emulator.fill("Operator", "IDEA", "Mobile No", "9812345678", "Amount", "10", "SMS Pin", "1234");
        Emulator.confirm("No");
        Emulator.await("Mobile Recharge");
        // No keeps the filled form unchanged, and the unchanged balance of 4300 shows nothing was
        // sent.
        assertEquals("10", Emulator.text("Amount"));
        Emulator.press("Exit");
        assertEquals("BALANCE: 4300", send("My Balance", "SMS Pin", "1234"));
    }

    @Test
    public void t7ResetPinThenOldPinRefused() {
        // The new PIN is four random digits other than 1234, so the old PIN is refused from here
        // on.
        assertTrue(send("Reset SMS PIN", "SMS PIN", "1234").matches("YOUR NEW SMS PIN IS \\d{4}"));
        assertEquals("INVALID MOBILE NO OR PIN", send("My Balance", "SMS Pin", "1234"));
    }

    @Test
    public void t8ExitToRememberedLogin() {
        Emulator.await("Menu");
        Emulator.press("Exit");
        Emulator.await("Login");
        assertEquals("retailer1", Emulator.text("User ID"));
        assertEquals("secret1", Emulator.text("Password"));
        assertTrue(((ChoiceGroup) Emulator.item("")).isSelected(0));
        Emulator.send();
        Emulator.await("Menu");
    }

    @Test
    public void t9FailedRequestIsTold() throws Exception {
        // Closing the proxy's socket stops the service too, so the request fails; this test must
        // stay last in name order.
        service.close();
        assertTrue(send("My Balance", "SMS Pin", "1234").startsWith("ERROR IN REQUEST, "));
    }
}
