/*
 * Shows a fold profile's paper size, type, coating and weight as formatted labels, plus a 48 by 48
 * stock image, inside an optional titled etched border. update copies values from a DFinFoldFile
 * into the labels. changeTrayEnable swaps the whole set of detail components for a single
 * tray-disabled message. The paper size passed to update is kept in a field so the image can be
 * drawn from it.
 */
package ui.view.product.profiles.foldadjustment;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import ui.model.DFinFoldFile;
import ui.model.PaperColorFile;
import ui.model.PaperSize;
import ui.model.Stock;
import ui.model.Tray;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.framework.multilanguage.components.FormattedCompositeMString;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.multilanguage.components.MTitledBorder;
import ui.view.product.core.translationlayer.tray.TrayUtils;
import ui.view.product.stock.SVGStockImageCreater;

/**
 * Displays the stock details of a fold adjustment profile.
 */
public class D2GFoldAdjustmentStockDetailsPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	private MTitledBorder titledBorder = null;
	/**
	 * Field initializers run in textual order before the constructor body, so every label exists
	 * by the time it is added.
	 */
	private JLabel stockImageLabel = createStockImageLabel();
	private MLabel paperSizeLabel = createPaperSizeLabel();
	private MLabel paperTypeLabel = createPaperTypeLabel();
	private MLabel paperCoatingLabel = createPaperCoatingLabel();
	private MLabel weightLabel = createWeightLabel();
	private MLabel trayDisabledLabel = createTrayDisabledLabel();
	/**
	 * updateStockImage reads this only after updatePaperSize has overwritten it within update.
	 */
	private PaperSize paperSize = PaperSize.PAPERSIZE_A4;  // set to initial value
	/**
	 * No method here reassigns it, so the stock image is always drawn in this preset colour.
	 */
	private PaperColorFile paperColor = Stock.PRESET_WHITE; // set to initial value

	/**
	 * Constructs the panel and adds its labels.
	 */
	public D2GFoldAdjustmentStockDetailsPanel() {
		// With a null layout the panel does no positioning; the image label takes its bounds from
		// a ResourcePosition.
		setLayout(null);

		add(stockImageLabel);
		add(paperSizeLabel);
		add(paperTypeLabel);
		add(paperCoatingLabel);
		add(weightLabel);
		add(trayDisabledLabel);
	}

	private MLabel createTrayDisabledLabel() {
		MLabel label = new MLabel("FoldAdjustmentStockDetailsPanel_trayDisabledLabel");
		// Hidden until changeTrayEnable(false) shows it in place of the stock details.
		label.setVisible(false);
		// This tooltip test runs once, against whatever width the label has at creation time.
		updateTooltip(label, new ResourceMString("FoldAdjustmentStockDetailsPanel_trayDisabledLabel"));

		return label;
	}

	private JLabel createStockImageLabel() {
		JLabel label = new JLabel();
		label.setBounds(new ResourcePosition("FoldAdjustmentStockDetailsPanel_stockImageLabel"));
		return label;
	}

	private MLabel createPaperSizeLabel() {
		MLabel label = new MLabel("FoldAdjustmentStockDetailsPanel_paperSizeLabel");
		return label;
	}

	private MLabel createPaperTypeLabel() {
		MLabel label = new MLabel("FoldAdjustmentStockDetailsPanel_paperTypeLabel");
		return label;
	}

	private MLabel createPaperCoatingLabel() {
		MLabel label = new MLabel("FoldAdjustmentStockDetailsPanel_coatingLabel");
		return label;
	}

	private MLabel createWeightLabel() {
		MLabel label = new MLabel("FoldAdjustmentStockDetailsPanel_paperWeightLabel");
		return label;
	}

	/**
	 * Sets the panel title.
	 *
	 * @param string the new title
	 */
	public void setTitle(ResourceMString string) {
		// Each call builds a new border that replaces any earlier title, with the font taken from
		// the resource string.
		titledBorder = createTitledBorder(string);
		titledBorder.setTitleFont(string.getMFont());
		setBorder(titledBorder);
	}

	private MTitledBorder createTitledBorder(MString text) {
		MTitledBorder border = new MTitledBorder(text);
		border.setBorder(BorderFactory.createEtchedBorder());
		border.setTitleColor(Color.BLACK);
		return border;
	}

	/**
	 * Updates the stock values displayed in the panel.
	 *
	 * @param profile the fold profile to show
	 */
	public void update(DFinFoldFile profile) {
		// Order matters here. updatePaperSize stores the size that updateStockImage draws, so the
		// image has to be updated after it.
		updatePaperSize(profile.getPaperSize(), profile.getPaperSizeUnit());
		updatePaperType(profile.getPaperType());
		updatePaperCoating(profile.getCoatingType());
		updateWeight(profile.getPaperWeight());
		updateStockImage(profile.getPaperDirection());
	}

	private void updateTooltip(MLabel label, MString text) {
		// Sets a tooltip only when the label is narrower than its preferred width, so its text may
		// be cut off; otherwise the tooltip is cleared with null.
		if (label.getWidth() < label.getPreferredSize().getWidth()) {
			label.setTooltipText(text);
		} else {
			label.setTooltipText(null);
		}
	}

	private void updatePaperSize(PaperSize paperSize, Stock.PaperSizeUnit sizeUnit) {
		this.paperSize = paperSize;
		ResourceMString string = new ResourceMString("StockDetailsPanel_paperSizeLabel");
		// The label text uses the profile's unit, while the tooltip passes null as the unit to
		// TrayUtils.
		paperSizeLabel.setText(new FormattedCompositeMString(string, new MString[]{TrayUtils.getPaperSizeString(paperSize, sizeUnit)}));
		paperSizeLabel.setFont(string.getMFont());
		updateTooltip(paperSizeLabel, TrayUtils.getPaperSizeString(paperSize,null));
	}

	private void updatePaperType(Stock.PaperType paperType) {
		ResourceMString string = new ResourceMString("StockDetailsPanel_paperTypeLabel");
		paperTypeLabel.setText(new FormattedCompositeMString(string,
				new MString[]{TrayUtils.getPaperTypeString(paperType)}));
		paperTypeLabel.setFont(string.getMFont());
		updateTooltip(paperTypeLabel, TrayUtils.getPaperTypeString(paperType));
	}

	private void updatePaperCoating(Stock.CoatingType coatingType) {
		ResourceMString string = new ResourceMString("StockDetailsPanel_coatingLabel");
		paperCoatingLabel.setText(new FormattedCompositeMString(string,
				new MString[]{TrayUtils.getCoatingTypeString(coatingType)}));
		paperCoatingLabel.setFont(string.getMFont());
		updateTooltip(paperCoatingLabel, TrayUtils.getCoatingTypeString(coatingType));
	}

	private void updateWeight(int paperWeight) {
		ResourceMString string = new ResourceMString("StockDetailsPanel_paperWeightLabel");
		weightLabel.setText(new FormattedCompositeMString(string,
				new MString[]{new FixMString(paperWeight)}));
		weightLabel.setFont(string.getMFont());
		updateTooltip(weightLabel, new FixMString(paperWeight));
	}

	private void updateStockImage(Tray.PaperDirection paperDirection) {
		// Draws the stored size in the stored colour at 48 by 48, using the profile's paper
		// direction.
		stockImageLabel.setIcon(new ImageIcon(SVGStockImageCreater.getImage(paperSize, paperColor, 48, 48, paperDirection)));
	}

	/**
	 * Shows the stock details when the tray is enabled, otherwise the tray disabled label.
	 *
	 * @param trayEnable whether the selected tray is enabled
	 */
	public void changeTrayEnable(boolean trayEnable) {
		// Visibility is complementary: enabled shows the five detail components and hides the
		// disabled label, and disabled does the opposite.
		stockImageLabel.setVisible(trayEnable);
		paperSizeLabel.setVisible(trayEnable);
		paperTypeLabel.setVisible(trayEnable);
		paperCoatingLabel.setVisible(trayEnable);
		weightLabel.setVisible(trayEnable);
		trayDisabledLabel.setVisible(!trayEnable);
	}
}
