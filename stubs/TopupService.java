/*
 * Stand-in for the recharge web service at
 * http://www.topup-service.example/mRechargeWS/Service.asmx, which can't be had here.
 * It serves the methods that mZPlus posts to, on 127.0.0.1, for the accounts in
 * stubs/accounts.txt (a line each: user ID, password, mobile no, SMS pin, firm, balance):
 * recharges are taken from the balance and kept, in memory, as numbered transactions.
 * Start: java TopupService <port> [accounts file]; port 0 takes a free one. mZPlus reaches
 * it through the emulator's JVM started with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class TopupService {

    static final String PATH = "/mRechargeWS/Service.asmx/";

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

    /** Starts the service on 127.0.0.1 at that port (0: a free one). */
    public static HttpServer start(int port, String accountsFile) throws IOException {
        final TopupService service = new TopupService(accountsFile);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PATH, exchange -> service.handle(exchange));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "stubs/accounts.txt");
        System.out.println("TopupService on 127.0.0.1:" + server.getAddress().getPort());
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
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0;) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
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
