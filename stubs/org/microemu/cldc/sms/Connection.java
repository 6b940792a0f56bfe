/*
 * Stand-in for the phone's SMS radio: MicroEmulator opens this class for sms:// addresses,
 * ahead of microemu-jsr-120's class of the same name, whose newMessage returns null.
 * It gives text messages, and send writes each on standard error as one line
 * "SMS to <address>: <text>". Receiving is not supported.
 */
package org.microemu.cldc.sms;

import java.io.IOException;
import java.util.Date;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

/**
 * Each open call returns a new Connection whose address is the whole name passed in, and
 * newMessage(type) reuses that address; only "text" is accepted, so a "binary" message, which the
 * JSR 120 MessageConnection interface defines, throws IllegalArgumentException here.
 */
public class Connection implements MessageConnection, ClosedConnection {

    private String address;
    private boolean open;

    public javax.microedition.io.Connection open(String name) throws IOException {
        Connection connection = new Connection();
        connection.address = name;
        connection.open = true;
        return connection;
    }

    public Message newMessage(String type) {
        return newMessage(type, address);
    }

    public Message newMessage(String type, String address) {
        if (!TEXT_MESSAGE.equals(type)) {
            throw new IllegalArgumentException("Only text messages: " + type);
        }
        Text message = new Text();
        message.setAddress(address);
        return message;
    }

    public void send(Message message) throws IOException {
        if (!open) {
            throw new IOException("Connection closed");
        }
        Text text = (Text) message;
        text.timestamp = new Date();
        System.err.println("SMS to " + text.getAddress() + ": " + text.getPayloadText());
    }

    public int numberOfSegments(Message message) {
        // Throws on every call, where JSR 120 has this method return how many segments the message
        // would need.
        throw new UnsupportedOperationException();
    }

    public Message receive() throws IOException {
        throw new IOException("Receiving is not supported");
    }

    public void setMessageListener(MessageListener listener) throws IOException {
        throw new IOException("Receiving is not supported");
    }

    public void close() {
        open = false;
    }

    static final class Text implements TextMessage {
        private String address;
        private String payload;
        Date timestamp;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public Date getTimestamp() {
            return timestamp;
        }

        public String getPayloadText() {
            return payload;
        }

        public void setPayloadText(String payload) {
            this.payload = payload;
        }
    }
}
