/*
 * Stand-in for the recharge web service at
 * https://www.topup-service.example/mRechargeWS/Service.asmx, which can't be had here.
 * It serves the methods that mZPlus posts to, over TLS on 127.0.0.1, for the accounts in
 * stubs/accounts.txt (a line each: user ID, password, mobile no, SMS pin, firm, balance):
 * recharges are taken from the balance and kept, in memory, as numbered transactions.
 * Start: java TopupService <port> [accounts file]; port 0 takes a free one. There it is a
 * proxy that tunnels each CONNECT to the service. mZPlus reaches it through the emulator's
 * JVM started with -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=<port> and, as its trust
 * store, KEYSTORE (PKCS12, password PASSWORD): the service's key and certificate for HOST,
 * made with the JDK's keytool when the service first starts.
 */
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

public class TopupService {

    static final String HOST = "www.topup-service.example";
    static final String PATH = "/mRechargeWS/Service.asmx/";
    static final String KEYSTORE = "target/topup-service.p12";
    static final String PASSWORD = "topup-service";

    static final class Account {
        String userId, password, mobileNo, pin, firm;
        long balance;
    }

    static final class Transaction {
        int number;
        Account account;
        String kind, operator, customerNo, type;
        long amount;

        String describe() {
            return "Trn No " + number + ": " + kind + " " + operator + " " + customerNo + " Rs " + amount
                    + (type == null ? "" : " " + type) + " Success";
        }
    }

    private final List<Account> accounts = new ArrayList<Account>();
    private final List<Transaction> transactions = new ArrayList<Transaction>();
    private final Random random = new Random();
    private int nextNumber = 1001;

    TopupService(String accountsFile) throws IOException {
        for (String line : Files.readAllLines(Paths.get(accountsFile), StandardCharsets.UTF_8)) {
            String[] f = line.split(",");
            if (f.length == 6) {
                Account a = new Account();
                a.userId = f[0].trim();
                a.password = f[1].trim();
                a.mobileNo = f[2].trim();
                a.pin = f[3].trim();
                a.firm = f[4].trim();
                a.balance = Long.parseLong(f[5].trim());
                accounts.add(a);
            }
        }
    }

    /**
     * Starts the service, and on 127.0.0.1 at that port (0: a free one) the proxy that tunnels to it;
     * closing the proxy's socket stops both.
     */
    public static ServerSocket start(int port, String accountsFile) throws IOException, GeneralSecurityException {
        final TopupService service = new TopupService(accountsFile);
        final HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls()));
        server.createContext(PATH, exchange -> service.handle(exchange));
        server.start();
        final ServerSocket proxy = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        new Thread(() -> {
            try {
                while (true) {
                    Socket client = proxy.accept();
                    new Thread(() -> tunnel(client, server.getAddress())).start();
                }
            } catch (IOException closed) {
                server.stop(0);
            }
        }).start();
        return proxy;
    }

    public static void main(String[] args) throws IOException, GeneralSecurityException {
        ServerSocket proxy = start(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "stubs/accounts.txt");
        System.out.println("TopupService on 127.0.0.1:" + proxy.getLocalPort());
    }

    /** The service's TLS context, with its key and certificate for HOST from KEYSTORE, made first where absent. */
    static SSLContext tls() throws IOException, GeneralSecurityException {
        File file = new File(KEYSTORE);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-keystore", KEYSTORE, "-storetype", "PKCS12", "-storepass", PASSWORD, "-alias", "service",
                    "-keyalg", "RSA", "-validity", "3650", "-dname", "CN=" + HOST, "-ext", "SAN=dns:" + HOST)
                    .inheritIO().start();
            try {
                if (keytool.waitFor() != 0) {
                    throw new IOException("keytool failed to make " + KEYSTORE);
                }
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            store.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    /** Answers the client's CONNECT, then carries the bytes both ways between it and the service. */
    private static void tunnel(Socket client, InetSocketAddress service) {
        try (Socket c = client; Socket s = new Socket(service.getAddress(), service.getPort())) {
            InputStream in = c.getInputStream();
            // reads the CONNECT request up to the blank line that ends it
            for (int n = 0, ch; n < 4 && (ch = in.read()) != -1;) {
                n = ch == (n % 2 == 0 ? '\r' : '\n') ? n + 1 : ch == '\r' ? 1 : 0;
            }
            c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            Thread up = new Thread(() -> copy(in, s));
            up.start();
            copy(s.getInputStream(), c);
            up.join();
        } catch (IOException | InterruptedException e) {
            // the client or the service went away
        }
    }

    /** Copies from in to the socket until in ends, then ends the socket's output. */
    private static void copy(InputStream in, Socket to) {
        try {
            transfer(in, to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException e) {
            // the other end went away
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestURI().getPath().substring(PATH.length());
        String request = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String reply;
        synchronized (this) {
            reply = answer(method, request);
        }
        String escaped = reply.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        byte[] body = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<string xmlns=\"http://tempuri.org/\">"
                + escaped + "</string>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        OutputStream os = exchange.getResponseBody();
        os.write(body);
        os.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        transfer(in, out);
        return out.toByteArray();
    }

    /** Writes to out what in gives, as it comes, until in ends. */
    private static void transfer(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0;) {
            out.write(buf, 0, n);
        }
    }

    static String tag(String request, String name) {
        Matcher m = Pattern.compile("<" + name + ">(.*?)</" + name + ">", Pattern.DOTALL).matcher(request);
        return m.find() ? m.group(1).trim() : "";
    }

    static String reply(int code, String message, String more) {
        return "<MRRESP><STCODE>" + code + "</STCODE><STMSG>" + message + "</STMSG>" + more + "</MRRESP>";
    }

    String answer(String method, String request) {
        String type = tag(request, "REQTYPE");
        if (method.equals("ValidateLogin") && type.equals("DOLOGIN")) {
            for (Account a : accounts) {
                if (a.userId.equals(tag(request, "USERID")) && a.password.equals(tag(request, "PWD"))) {
                    return reply(0, "Login Successful", "<MOBNO>" + a.mobileNo + "</MOBNO><SMSPWD>" + a.pin
                            + "</SMSPWD><FIRM>" + a.firm + "</FIRM><BAL>" + a.balance + "</BAL>");
                }
            }
            return reply(1, "Invalid User ID or Password", "");
        }
        Account account = null;
        for (Account a : accounts) {
            if (a.mobileNo.equals(tag(request, "UID")) && a.pin.equals(tag(request, "PWD"))) {
                account = a;
            }
        }
        if (account == null) {
            return reply(1, "Invalid Mobile No or Pin", "");
        }
        if (method.equals("MobileRecharge") && type.equals("MRCH")) {
            return recharge(account, "Mobile", request, tag(request, "CMOBNO"), tag(request, "STV"));
        } else if (method.equals("DTHRecharge") && type.equals("DRCH")) {
            return recharge(account, "DTH", request, tag(request, "CID"), tag(request, "STV"));
        } else if (method.equals("PostPaidBillPay") && type.equals("PPB")) {
            return recharge(account, "PostPaid", request, tag(request, "CMOBNO"), null);
        } else if (method.equals("GetLastRecharge") && type.equals("LASTRECH")) {
            return found(last(account, null, null));
        } else if (method.equals("GetTransactionStatus") && type.equals("TRNST")) {
            String trnNo = tag(request, "TRNNO");
            return found(trnNo.length() > 0 ? last(account, trnNo, null) : last(account, null, tag(request, "CNO")));
        } else if (method.equals("GetBalance") && type.equals("BAL")) {
            return reply(0, "Balance: " + account.balance, "");
        } else if (method.equals("ChangeSMSPin") && type.equals("CHPIN")) {
            String pin;
            do {
                pin = String.valueOf(1000 + random.nextInt(9000));
            } while (pin.equals(account.pin));
            account.pin = pin;
            return reply(0, "Your New SMS Pin Is " + pin, "");
        }
        return reply(1, "Invalid Request", "");
    }

    private String recharge(Account account, String kind, String request, String customerNo, String stv) {
        long amount;
        try {
            amount = Long.parseLong(tag(request, "AMT"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            return reply(1, "Invalid Amount", "");
        }
        if (amount > account.balance) {
            return reply(1, "Insufficient Balance: " + account.balance, "");
        }
        account.balance -= amount;
        Transaction t = new Transaction();
        t.number = nextNumber++;
        t.account = account;
        t.kind = kind;
        t.operator = tag(request, "OPCODE");
        t.customerNo = customerNo;
        t.amount = amount;
        t.type = stv == null ? null : stv.equals("1") ? "SCHEME" : "TOPUP";
        transactions.add(t);
        return reply(0, t.describe() + ". Balance: " + account.balance, "");
    }

    /** The account's latest transaction, of that number or to that customer no where given. */
    private Transaction last(Account account, String number, String customerNo) {
        for (int i = transactions.size() - 1; i >= 0; i--) {
            Transaction t = transactions.get(i);
            if (t.account == account && (number == null || String.valueOf(t.number).equals(number))
                    && (customerNo == null || t.customerNo.equals(customerNo))) {
                return t;
            }
        }
        return null;
    }

    private static String found(Transaction t) {
        return t == null ? reply(1, "No Transaction Found", "") : reply(0, t.describe(), "");
    }
}
