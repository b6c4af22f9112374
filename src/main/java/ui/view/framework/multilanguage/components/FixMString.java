package ui.view.framework.multilanguage.components;

import java.io.Serializable;

/**
 * A class without any special translation process. It can be exchanged to the class that is used except multilingual.
 */
public final class FixMString implements MString, Serializable {

    /**
     * serialVersionUID.
     */
    static final long serialVersionUID = -7292267587452797972L;

    /**
     * empty object.
     */
    public static final MString BLANK = new FixMString("");

    /**
     * Never null: the String constructor rejects null and the others use String.valueOf.
     */
    private final String literal;

    /**
     * construct FixMString.
     * 
     * @param someString in literal for character string
     */
    public FixMString(String someString) {
        if (someString == null) {
            throw new IllegalArgumentException("literal is null.");
        }
        this.literal = someString;
    }

    /**
     * construct FixMString.
     * 
     * @param integer the integer value of literal string.
     */
    public FixMString(int integer) {
        // The int 5 becomes "5".
        this.literal = String.valueOf(integer);
    }

    /**
     * construct FixMString.
     * 
     * @param doubleValue the double value of literal string.
     */
    public FixMString(double doubleValue) {
        // A double always gets a fraction or exponent: 5 becomes "5.0".
        this.literal = String.valueOf(doubleValue);
    }

    /**
     * @see ui.view.framework.multilanguage.components.MString#getString()
     */
    public String getString() {
        return this.literal;
    }

    /**
     * @see java.lang.Object#toString()
     */
    public String toString() {
        return getString();
    }

    /**
     * {@inheritDoc}
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another FixMString can be equal, compared by text, so new FixMString(5) equals new
        // FixMString("5").
        if (!(obj instanceof FixMString)) {
            return false;
        }

        FixMString other = (FixMString) obj;
        return this.getString().equals(other.getString());
    }

    /**
     * {@inheritDoc}
     */
    public int hashCode() {
        return this.getString().hashCode();
    }
}
