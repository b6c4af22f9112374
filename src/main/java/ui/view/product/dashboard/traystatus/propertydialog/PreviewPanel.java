/*
 * Shows a bordered preview box for a tray's paper, with an empty canvas panel at the top and three
 * labels below it for the paper size, the paper type name and the weight. The full constructor
 * stores the paper size and background color, builds the labels, then lays out the panel. The
 * shorter constructors fall back to PAPERSIZE_80_100 in inches, type "Normal", weight "default"
 * and the CANVAS_LEVEL2 theme color. After construction, updateSize, updateType and updateWeight
 * change the labels in place, and an OHP type hides the weight label both at construction and in
 * updateType.
 */
package ui.view.product.dashboard.traystatus.propertydialog;

import java.awt.Color;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import ui.model.PaperSize;
import ui.model.Stock;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.framework.multilanguage.components.FormattedCompositeMString;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.translationlayer.tray.TrayUtils;
import ui.view.product.core.utils.XeroxThemeColors;

public class PreviewPanel extends JPanel {

	private static final long serialVersionUID = 1L;
	private MLabel sizeLabel = null;
	private MLabel typeLabel = null;
	private MLabel weightLabel = null;
	private boolean isRendering;
	/**
	 * Paper size last given at construction or in updateSize; updateImage reads it.
	 */
	private PaperSize pSize = null;
	private Color backgroundColor = null;

	public PreviewPanel(PaperSize size, boolean isOHP, Stock.PaperSizeUnit unit, MString typeCustomName, String weight, Rectangle bounds) {
		this(size, isOHP, unit, typeCustomName, weight, bounds, XeroxThemeColors.CANVAS_LEVEL2);	
	}
	
	public PreviewPanel(PaperSize size, boolean isOHP, Stock.PaperSizeUnit unit, MString typeCustomName, String weight, Rectangle bounds, Color backgroundColor) {
		super();
		pSize = size;
		isRendering = false;
		// Must be stored before initializeContentPane runs, because that method reads it in
		// setBackground.
		this.backgroundColor = backgroundColor;
		// The labels are created first because initializeContentPane adds them to the panel.
		initializePreviewItems(size, isOHP, unit, typeCustomName, weight);
		initializeContentPane(bounds);
	}
	
	public PreviewPanel(Rectangle bounds) {
		this(PaperSize.PAPERSIZE_80_100, false, Stock.PaperSizeUnit.INCH, new FixMString("Normal"), "default", bounds, XeroxThemeColors.CANVAS_LEVEL2);
	}
	
	public PreviewPanel(Rectangle bounds, Color backgroundColor) {
		this(PaperSize.PAPERSIZE_80_100, false, Stock.PaperSizeUnit.INCH, new FixMString("Normal"), "default", bounds, backgroundColor);
	}

	/**
	 * @param size 用紙サイズ
	 * @param isOHP OHPかどうか
	 * @param unit 用紙サイズの単位
	 * @param typeCustomName 用紙タイプ名称
	 * @param weight 用紙の厚さ
	 */
	private void initializePreviewItems(PaperSize size, boolean isOHP, Stock.PaperSizeUnit unit, MString typeCustomName, String weight) {
		synchronized(this) {
		}
		
		// The labels stack vertically below the canvas at y=67, y=85 and y=103, each 18 pixels
		// lower than the one before, which leaves room for its 15-pixel height.
		sizeLabel = createPreviewItemLabel(TrayUtils.getPaperSizeString(size, unit), 67);
		typeLabel = createPreviewItemLabel(typeCustomName, 85);
		// The weight text is the resource string TrayProperties.Preview.WeightLabel formatted with
		// the weight as its one argument.
		weightLabel = createPreviewItemLabel(new FormattedCompositeMString(new ResourceMString("TrayProperties.Preview.WeightLabel"),new FixMString[]{new FixMString(weight)}), 103);
		weightLabel.setVisible(!isOHP);		
	}

	/**
	 * @param bounds コントロールパネルの範囲
	 */
	private void initializeContentPane(Rectangle bounds) {
		// With no layout manager, the hard-coded setBounds calls on the canvas and the labels set
		// every position and size.
		this.setLayout(null);
		this.setBounds(bounds);
		this.setBorder(BorderFactory.createLineBorder(XeroxThemeColors.PRIMARY2));
		this.setBackground(backgroundColor);
		this.setOpaque(false);
	    this.add(createSVGCanvasPanel());	    
		this.add(sizeLabel);
		this.add(typeLabel);
		this.add(weightLabel);
	}
	
	/**
	 * @return 用紙の描画領域となるパネル
	 */
	private JPanel createSVGCanvasPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(null);
		// Canvas area at (15,12), 119x52. Its bottom edge is at y=64, above the first label row at
		// 67.
		panel.setBounds(15, 12, 119, 52);
		return panel;
	}
	
	/**
	 * @param text ラベル文字列
	 * @param y ラベルのy座標
	 */
	private MLabel createPreviewItemLabel(MString text, int y) {
		MLabel label = new MLabel(text);
		// Every label starts at x=15, the canvas's left edge, and is 155 pixels wide.
		label.setBounds(15, y, 155, 15);
		return label;
	}
	
	/**
	 * The label text and the stored size are passed separately, so callers must keep both
	 * describing the same paper.
	 */
	public void updateSize(PaperSize psize, MString size) {
		sizeLabel.setText(size);
		pSize = psize;
		updateImage();		
	}
	
	private void updateImage() {				
		this.setSVGDocument(pSize);
	}
	
	/**
	 * The weight label's visibility is checked again here, so switching to or from OHP shows or
	 * hides it.
	 */
	public void updateType(MString type, boolean isOHP) {
		typeLabel.setText(type);
		weightLabel.setVisible(!isOHP);
	}
	
	public void updateWeight(String weight) {
		// Uses the same format as the label built at construction.
		weightLabel.setText(new FormattedCompositeMString(new ResourceMString("TrayProperties.Preview.WeightLabel"),new FixMString[]{new FixMString(weight)}));
	}
	
	private void setSVGDocument(PaperSize psize) {
		if(isRendering) {
			// Nothing to do while rendering.
			return;
		}
	}
}
