/*
 * Holds two fixed literals and returns one of them according to LanguageKit.isMainLanguage(), so
 * the shown text follows the current language while the object itself never changes. toString
 * gives the same text, and equality and hashing use both literals.
 */
package ui.view.product.core.multilanguage.components;

import java.io.Serializable;

import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.LanguageKit;

public final class ChangeableFixMString implements MString, Serializable {
	private static final long serialVersionUID = 1L;

	private final String mainLiteral;
	private final String subLiteral;

	public ChangeableFixMString(String mainLiteral, String subLiteral) {
		// Both literals are required; rejecting null here lets getString, equals and hashCode use
		// them without checks.
		if (mainLiteral == null || subLiteral == null)
			throw new NullPointerException();
		this.mainLiteral = mainLiteral;
		this.subLiteral = subLiteral;
	}

	@Override
	public String getString() {
		if (LanguageKit.isMainLanguage())
			return mainLiteral;
		else
			return subLiteral;
	}

	@Override
	public String toString() {
		return getString();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;

		if (!(obj instanceof ChangeableFixMString))
			return false;

		ChangeableFixMString other = (ChangeableFixMString) obj;
		return this.mainLiteral.equals(other.mainLiteral) && this.subLiteral.equals(other.subLiteral);
	}

	@Override
	public int hashCode() {
		return 31 * mainLiteral.hashCode() + subLiteral.hashCode();
	}
}
