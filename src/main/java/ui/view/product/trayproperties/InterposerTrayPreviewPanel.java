/*
 * Shows a preview of the stock for an interposer tray: a drawn image of the paper, the stock name,
 * and either the feed direction or the paper size. The constructor places four children at fixed
 * pixel bounds with no layout manager, inside a themed line border. Two update overloads refresh
 * the view. One takes a stock and a direction and shows the direction label. The other reads the
 * stock and direction from a tray, using either its expected or its current values, and shows the
 * size label. The direction and size labels share the same bounds, so each update shows one of
 * them and hides the other.
 */
package ui.view.product.trayproperties;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import ui.model.PaperSize;
import ui.model.Stock;
import ui.model.Stock.PaperSizeUnit;
import ui.model.Tray;
import ui.model.Tray.PaperDirection;
import ui.view.framework.exceptions.ViewRuntimeException;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.framework.multilanguage.components.FormattedCompositeMString;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.translationlayer.stock.StockUtils;
import ui.view.product.core.utils.XeroxThemeColors;
import ui.view.product.stock.SVGStockImageCreater;

/**
 * InterposerTray
 * <ul>
 * <li>画像</li>
 * <li>用紙方向</li>
 * <li>サイズ</li>
 * </ul>
 * 表示するパネルクラス<br>
 */
public class InterposerTrayPreviewPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	/** Tray画像 */
	private JLabel dynamicIconLabel;

	/** Stock Name */
	private MLabel stockName;

	/** 用紙方向 LEF...A4など タテ送り SEF...A3,12x18 横送り */
	private MLabel paperDirection;

	/** サイズ 5890x4800mm など */
	private MLabel paperSize;

	/**
	 * コンストラクタ
	 */
	public InterposerTrayPreviewPanel() {
		// The labels are created before they are added, and the four add calls that follow are the
		// panel's only children.
		dynamicIconLabel = createDynamicIconLabel();
		stockName = createStockNameLabel();
		paperDirection = createPaperDirectionLabel();
		paperSize = createPaperSizeLabel();

		// レイアウト無指定
		setLayout(null);

		// ボーダーカラー・タイプの指定
		setBorder(BorderFactory.createLineBorder(XeroxThemeColors.PRIMARY2));

		// Tray画像のアイコンの貼り付け
		add(dynamicIconLabel);

		// stockName
		add(stockName);

		// 用紙方向 LEF...A4など タテ送り SEF...A3,12x18 横送り
		add(paperDirection);

		// サイズ 5890x4800mm など
		add(paperSize);

	}

	/**
	 * Tray画像のサイズの生成
	 */
	private JLabel createDynamicIconLabel() {
		// The 119 x 52 area matches the width and height passed to the image creator in both
		// updates, so the generated image fills the label exactly.
		JLabel label = new JLabel();
		// 高さ52、幅119の領域を設定
		label.setBounds(15, 12, 119, 52);
		return label;
	}

	/**
	 * Stock Nameのラベルの生成
	 */
	private MLabel createStockNameLabel() {
		MLabel label = new MLabel();
		// フォントはこの時点でセット
		label.setFont(new ResourceMString("CurrentJobSummary.StockDetails.Name").getMFont());
		// Placed directly below the image, which ends at y = 12 + 52 = 64.
		label.setBounds(15, 67, 155, 15);
		return label;
	}

	/**
	 * 用紙方向ラベルの生成
	 */
	private MLabel createPaperDirectionLabel() {
		MLabel label = new MLabel();
		// These bounds equal those of the size label, and the update methods keep exactly one of
		// the two visible.
		label.setBounds(15, 82, 155, 12);
		return label;
	}

	/**
	 * 用紙サイズラベルの生成
	 */
	private MLabel createPaperSizeLabel() {
		// This label overlaps the direction label on purpose; its visibility is toggled in the
		// updates.
		MLabel label = new MLabel();
		label.setBounds(15, 82, 155, 12);
		return label;
	}

	/**
	 * 用紙方向が入力されている場合の表示更新処理
	 * 
	 * @param stock
	 * @param direction
	 */
	public void update(Stock stock, PaperDirection direction) {
		// 画像コンポーネント更新
		dynamicIconLabel.setIcon(new ImageIcon(
				SVGStockImageCreater.getImage(stock.getPaperSize(), stock.getPaperColor(),
						119, 52, direction)));

		// 用紙ラベル更新
		stockName.setText(new FormattedCompositeMString(
				new ResourceMString("CurrentJobSummary.StockDetails.Name"),
				new FixMString[] { new FixMString(stock.getFileName()) }));

		// サイズ用ラベルを非表示化にする
		paperSize.setVisible(false);
		// 用紙方向ラベルを表示する
		paperDirection.setVisible(true);

		// 用紙方向ラベルを更新
		if (direction == PaperDirection.LEF) {
			// Long Edge Feed
			this.paperDirection.setMID("CurrentJobSummary.StockDetails.LongEdgeFeed");
		} else {
			// Short Edge Feed
			this.paperDirection.setMID("CurrentJobSummary.StockDetails.ShortEdgeFeed");
		}
	}

	/**
	 * 用紙方向が入力されていない場合の表示更新処理
	 * 
	 * @param tray
	 * @param byExpectedStock
	 */
	public void update(Tray tray, boolean byExpectedStock) {
		// byExpectedStock selects the tray's expected stock rather than its current one; the
		// chosen stock must not be null, because its size and color are read without a check.
		Stock stock = null;
		if (byExpectedStock) {
			stock = tray.getExpectedStock();
		} else {
			stock = tray.getStock();
		}

		PaperDirection paperDirection = null;
		// The direction follows the same flag, so the stock and the direction always come from the
		// same source.
		if (byExpectedStock) {
			paperDirection = tray.getExpectedPaperDirection();
		} else {
			paperDirection = tray.getPaperOrientation();
		}

		// 画像コンポーネント更新
		dynamicIconLabel.setIcon(new ImageIcon(
				SVGStockImageCreater.getImage(stock.getPaperSize(), stock.getPaperColor(),
						119, 52, paperDirection)));

		// 用紙名をパネルに更新
		stockName.setText(new FormattedCompositeMString(
				new ResourceMString("CurrentJobSummary.StockDetails.Name"),
				new FixMString[] { new FixMString(stock.getFileName()) }));

		// サイズ用ラベルを表示する
		paperSize.setVisible(true);
		// 用紙方向ラベルの非表示化
		this.paperDirection.setVisible(false);

		// サイズ用ラベルを更新
		paperSize.setText(getStockSizeString(stock.getPaperSize(), stock.getPaperSizeUnit()));
	}

	/**
	 * 指定されたStockのサイズ説明ラベルを取得する。<br>
	 * Stockの高さ、幅それぞれにインチとミリがある。
	 * 
	 * @param paperSize 対象の用紙サイズ
	 * @param paperSizeUnit 用紙サイズの単位
	 * @return サイズラベルMString
	 */
	private MString getStockSizeString(PaperSize paperSize, PaperSizeUnit paperSizeUnit) {

		// A null size ends the lookup with a ViewRuntimeException rather than a blank label.
		if (null == paperSize) {
			throw new ViewRuntimeException("Invalid PaperSize:" + paperSize);
		}

		// Standard sizes are matched by identity, and each one returns a fixed resource text; the
		// order does not matter because each size matches at most one branch.
		if (PaperSize.PAPERSIZE_126_192 == paperSize) {
			return new ResourceMString("CurrentJobSummary.StockDetails.12.6x19.2");
		}

		if (PaperSize.PAPERSIZE_12_18 == paperSize) {
			return new ResourceMString("CurrentJobSummary.StockDetails.TabloidOversized-12x18");
		}

		if (PaperSize.PAPERSIZE_13_18 == paperSize) {
			return new ResourceMString("CurrentJobSummary.StockDetails.13x18");
		}

		if (PaperSize.PAPERSIZE_13_19 == paperSize) {
			return new ResourceMString("CurrentJobSummary.StockDetails.13x19");
		}

		if (PaperSize.PAPERSIZE_16KAI_GCO == paperSize) {
			return new ResourceMString("CurrentJobSummary.StockDetails.16K-270x195mm");
		}

		if (PaperSize.PAPERSIZE_16KAI_TFX == paperSize) {
			return new ResourceMString("CurrentJobSummary.StockDetails.16K-267x194mm");
		}

		if (PaperSize.PAPERSIZE_226_310 == paperSize) {
			return new ResourceMString("CurrentJobSummary.StockDetails.226x310mm");
		}

		if (PaperSize.PAPERSIZE_310_432 == paperSize) {
			return new ResourceMString("CurrentJobSummary.StockDetails.310x432mm");
		}

		if (PaperSize.PAPERSIZE_4_6 == paperSize) {
			return new ResourceMString("CurrentJobSummary.StockDetails.4x6");
		}

		if (PaperSize.PAPERSIZE_725_105 == paperSize) {
			return new ResourceMString("CurrentJobSummary.StockDetails.7.25x10.5");
		}

		if (PaperSize.PAPERSIZE_80_100 == paperSize) {
			return new ResourceMString("CurrentJobSummary.StockDetails.8x10");
		}

		if (PaperSize.PAPERSIZE_85_130 == paperSize) {
			return new ResourceMString("CurrentJobSummary.StockDetails.Foolscap-8.5x13");
		}

		if (PaperSize.PAPERSIZE_8KAI_GCO == paperSize) {
			return new ResourceMString("CurrentJobSummary.StockDetails.8K-270x390mm");
		}

		if (PaperSize.PAPERSIZE_8KAI_TFX == paperSize) {
			return new ResourceMString("CurrentJobSummary.StockDetails.8K-267x388mm");
		}

		if (PaperSize.PAPERSIZE_A3 == paperSize) {
			return new ResourceMString("CurrentJobSummary.StockDetails.A3-297x420mm");
		}

		if (PaperSize.PAPERSIZE_A4 == paperSize) {
			return new ResourceMString("CurrentJobSummary.StockDetails.A4-210x297mm");
		}

		if (PaperSize.PAPERSIZE_B4 == paperSize) {
			return new ResourceMString("CurrentJobSummary.StockDetails.JISB4-257x364mm");
		}

		if (PaperSize.PAPERSIZE_B5 == paperSize) {
			return new ResourceMString("CurrentJobSummary.StockDetails.JISB5-182x257mm");
		}

		if (PaperSize.PAPERSIZE_LEGAL == paperSize) {
			return new ResourceMString("CurrentJobSummary.StockDetails.Legal-8.5x14");
		}

		if (PaperSize.PAPERSIZE_LETTER == paperSize) {
			return new ResourceMString("CurrentJobSummary.StockDetails.Letter-8.5x11");
		}

		if (PaperSize.PAPERSIZE_POSTCARD == paperSize) {
			return new ResourceMString("CurrentJobSummary.StockDetails.Postalcard");
		}

		if (PaperSize.PAPERSIZE_SRA3 == paperSize) {
			return new ResourceMString("CurrentJobSummary.StockDetails.SRA3-320x450mm");
		}

		if (PaperSize.PAPERSIZE_TABLOID == paperSize) {
			return new ResourceMString("CurrentJobSummary.StockDetails.Tabloid-11x17");
		}

		// Any size not matched above is treated as a custom size, with its in-process and
		// cross-process dimensions converted by StockUtils; INCH uses the inch text, and any other
		// unit, including null, uses millimetres.
		if (paperSizeUnit == PaperSizeUnit.INCH) {
			// ユーザーサイズでインチ
			return new FormattedCompositeMString(
					new ResourceMString("CurrentJobSummary.StockDetails.CustomInches"),
					new FixMString[] {
							new FixMString(StockUtils.convertModelValueToInchesValueString(paperSize.getSizeInProcess())),
							new FixMString(StockUtils.convertModelValueToInchesValueString(paperSize.getSizeCrossProcess())) });
		} else {
			// ユーザーサイズでミリメートル
			return new FormattedCompositeMString(
					new ResourceMString("CurrentJobSummary.StockDetails.CustomMillimeters"),
					new FixMString[] {
							new FixMString(StockUtils.convertModelValueToMillimetersValueString(paperSize.getSizeInProcess())),
							new FixMString(StockUtils.convertModelValueToMillimetersValueString(paperSize.getSizeCrossProcess())) });
		}

	}
}
