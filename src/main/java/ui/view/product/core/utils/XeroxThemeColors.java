/*
 * Holds fixed RGB colors used across the product screens, plus two label text colors read from the
 * Synth style. Several constants share an RGB value, such as 121,129,155 under three names. Each
 * one is still a distinct Color object, so they must be compared with equals rather than ==.
 */
package ui.view.product.core.utils;

import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.plaf.synth.ColorType;
import javax.swing.plaf.synth.Region;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthLookAndFeel;
import javax.swing.plaf.synth.SynthStyle;

public final class XeroxThemeColors {

	public static final Color CANVAS_LEVEL1 = new Color(121, 129, 155);
	public static final Color CANVAS_LEVEL2 = new Color(224, 230, 242);
	public static final Color CANVAS_LEVEL3 = new Color(182, 189, 204);

	public static final Color PRIMARY1 = new Color(135, 144, 177);
	public static final Color PRIMARY2 = new Color(121, 129, 155);
	public static final Color PRIMARY3 = new Color(224, 230, 242);

	public static final Color SECONDARY1 = new Color(97, 106, 130);
	public static final Color SECONDARY2 = new Color(121, 129, 155);
	public static final Color SECONDARY3 = new Color(224, 230, 242);

	public static final Color BLACK = new Color(0, 0, 0);
	public static final Color WHITE = new Color(255, 255, 255);

	public static final Color TOOL_TIP = new Color(255, 254, 232);

	public static final Color SELECTION_COLOR = new Color(191, 203, 227);

	public static final Color FOCUS_COLOR = new Color(29, 86, 255);

	/**
	 * Both label colors are read once, when the class is first initialized. They reflect whatever
	 * Synth style is in effect at that moment and never change afterwards.
	 */
	public static final Color DISABLED_LABEL_COLOR = createDisabledLabelColor();
	public static final Color ENABLED_LABEL_COLOR = createEnabledLabelColor();

	private static Color createEnabledLabelColor() {
		// A throwaway label supplies the component that the style lookup for the LABEL region
		// needs. The ENABLED state then picks the text foreground color.
		JLabel label = new JLabel();
		SynthStyle style = SynthLookAndFeel.getStyle(label, Region.LABEL);
		SynthContext cont = new SynthContext(label, Region.LABEL, style, SynthConstants.ENABLED);
		return style.getColor(cont, ColorType.TEXT_FOREGROUND);
	}

	private static Color createDisabledLabelColor() {
		JLabel label = new JLabel();
		SynthStyle style = SynthLookAndFeel.getStyle(label, Region.LABEL);
		// Same lookup as the enabled color, but the DISABLED state selects the disabled text
		// color.
		SynthContext cont = new SynthContext(label, Region.LABEL, style, SynthConstants.DISABLED);
		return style.getColor(cont, ColorType.TEXT_FOREGROUND);
	}

	private XeroxThemeColors() {
	}

}
