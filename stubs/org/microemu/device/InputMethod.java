/*
 * Stand-in for MicroEmulator's own org.microemu.device.InputMethod (microemu-midp 2.0.4),
 * the same members and behaviour but for validate: the jar's checks NUMERIC text with
 * Integer.parseInt, so that a TextField refuses a 10-digit mobile no such as 9999999999.
 * MIDP allows any run of numerals there, with an optional minus sign, and so does this one.
 */
package org.microemu.device;

import javax.microedition.lcdui.TextField;

/**
 * Picks an initial input mode from a listener's TextField constraint and checks text against
 * NUMERIC and DECIMAL constraints; key codes and game actions are left to subclasses.
 */
public abstract class InputMethod {

    public static final int INPUT_NONE = 0;
    public static final int INPUT_123 = 1;
    public static final int INPUT_ABC_UPPER = 2;
    public static final int INPUT_ABC_LOWER = 3;

    static InputMethod inputMethod;

    int inputMode = INPUT_NONE;
    protected InputMethodListener inputMethodListener = null;
    protected int maxSize;

    public abstract void dispose();

    public abstract int getGameAction(int keyCode);

    public abstract int getKeyCode(int gameAction);

    public abstract String getKeyName(int keyCode) throws IllegalArgumentException;

    public void removeInputMethodListener(InputMethodListener l) {
        if (l == inputMethodListener) {
            inputMethodListener = null;
            setInputMode(INPUT_NONE);
        }
    }

    public void setInputMethodListener(InputMethodListener l) {
        inputMethodListener = l;
        switch (l.getConstraints() & TextField.CONSTRAINT_MASK) {
        case TextField.ANY:
        case TextField.EMAILADDR:
        case TextField.URL:
            setInputMode(INPUT_ABC_LOWER);
            break;
        case TextField.NUMERIC:
        case TextField.PHONENUMBER:
        case TextField.DECIMAL:
            setInputMode(INPUT_123);
            break;
        default:
            break;
        }
    }

    public int getInputMode() {
        return inputMode;
    }

    public void setInputMode(int mode) {
        inputMode = mode;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public static boolean validate(String text, int constraints) {
        if (text == null || text.length() == 0 || text.equals("-")) {
            return true;
        }
        switch (constraints & TextField.CONSTRAINT_MASK) {
        case TextField.NUMERIC:
            // Only index 0 may hold a minus, so -9999999999 passes while 12-3 fails at its minus.
            for (int i = text.charAt(0) == '-' ? 1 : 0; i < text.length(); i++) {
                if (!Character.isDigit(text.charAt(i))) {
                    return false;
                }
            }
            return true;
        case TextField.DECIMAL:
            try {
                Double.valueOf(text);
            } catch (NumberFormatException e) {
                return false;
            }
            return true;
        default:
            return true;
        }
    }
}
