/*
 * Builds the registration correction tab of the alignment profile editor, with four spinners for
 * the front (SIDE1) and back (SIDE2) side and lead corrections, each with a range label and an
 * arrow picture, placed at resource-defined positions. layoutComponents must run first, because
 * every other method reads the fields it fills. reflectValues loads the profile's integer values
 * into the spinners as tenths, and update writes the spinner values back as integers, so a stored
 * 15 shows as 1.5 and is saved again as 15. Each spinner change calls the base class refresh for
 * its side, and getSide1Icon and getSide2Icon pick one of nine pictures from the signs of that
 * side's lead and side values.
 */
package ui.view.product.profiles.alignment.registraction;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import ui.model.AlignmentFile;
import ui.model.AlignmentFile.PrintType;
import ui.model.WriteableAlignmentFile;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.framework.multilanguage.components.FormattedCompositeMString;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.ResourceMFont;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.utils.ViewUtils;
import ui.view.product.profiles.ProfileSpinner;
import ui.view.product.profiles.ProfilesSpinnerModel;
import ui.view.product.profiles.alignment.AlignmentProfileEditor;
import ui.view.product.profiles.alignment.AlignmentProfileTab;

/**
 *タブ：レジ補正
 */
public class RegistrationTab extends AlignmentProfileTab {	
	/**
	 * シリアルバージョンID
	 */
	private static final long serialVersionUID = -8808040660958454772L;

	/**
	 * スピナーのマージン
	 */
	private static final double SPINNER_MARGIN = 0.01;
	
	/**
	 * スピナーの増加・減少量
	 */
	private static final double SPINNER_INCREMENT_VALUE = 0.1;
	
	/**
	 * スピナーの初期値
	 */
	private static final double SPINNER_DEFAULT_VALUE = 0.0;
	
	/**
	 * スピナーの数値表示のフォーマット
	 */
	private static final String SPINNER_RANGE_LABEL_FORMAT = "0.0";

	/**
	 * スピナーに入力可能な文字数
	 */
	private static final int SPINNER_INPUTABLE_LENGTH = 4;	
	
	/**
	 * 調整値
	 */
	private static final BigDecimal AJUSTMENT_VALUE = new BigDecimal("0.1");
	
	/**
	 * スピナーの上限値
	 */
	private static final double SPINNER_REGISTRACTION_MAX = 2.0;
	
	/**
	 * スピナーの下限値
	 */
	private static final double SPINNER_REGISTRACTION_MIN = -2.0;
	
	/**
	 * プロファイル数値入力形式
	 */
	private static final DecimalFormat decimalFormat = new DecimalFormat(SPINNER_RANGE_LABEL_FORMAT);
	
	// 表側サイド
	private MLabel side1SideLabel;
	/**
	 * Front side correction spinner, the only holder of this value between reflectValues (reads
	 * PrintType.SIDE1 side registration) and update (writes it back); its model allows -2.01 to
	 * 2.01 around the shown -2.0 to 2.0 range.
	 */
	private JSpinner side1SideSpinner;
	private MLabel side1SideRangeLabel;
	/**
	 * Opaque label with no text or icon, so it only paints a background rectangle at its resource
	 * bounds behind the front side controls.
	 */
	private JLabel side1SideBaseLayerLabel;
	private JLabel side1SideArrowLabel;
	
	// 表側リード
	private MLabel side1LeadLabel;
	/**
	 * Front lead correction spinner, paired with PrintType.SIDE1 lead registration and read
	 * together with side1SideSpinner when the front picture is chosen.
	 */
	private JSpinner side1LeadSpinner;
	private MLabel side1LeadRangeLabel;
	private JLabel side1LeadArrowLabel;
	
	// 裏側リード
	private MLabel side2LeadLabel;
	/**
	 * Back lead correction spinner, paired with PrintType.SIDE2 lead registration; its changes
	 * refresh the back side only.
	 */
	private JSpinner side2LeadSpinner;
	private JLabel side2LeadRangeLabel;
	private JLabel side2LeadArrowLabel;
	
	// 裏側サイド
	private MLabel side2SideLabel;
	/**
	 * Back side correction spinner, paired with PrintType.SIDE2 side registration and read
	 * together with side2LeadSpinner when the back picture is chosen.
	 */
	private JSpinner side2SideSpinner;
	private MLabel side2SideRangeLabel;
	private JLabel side2SideBaseLayerLabel;
	private JLabel side2SideArrowLabel;

	/**
	 * Only passes the profile to the base class; every component field stays null until
	 * layoutComponents runs.
	 */
	public RegistrationTab(AlignmentFile profile) {
		super(profile);
	}

	/**
	 * 各コンポーネントをタブ上でレイアウトする。
	 * {@inheritDoc}
	 * @see ui.view.product.profiles.alignment.AlignmentProfileTab#layoutComponents()
	 */
	@Override
	protected void layoutComponents() {
		// 各コンポーネント初期化
		side1SideLabel = createSide1SideLabel();
		// All eighteen components are created before any is added; the spinner listeners call
		// refreshSide1 or refreshSide2 only when fired, so no other field has to exist while a
		// spinner is being built.
		side1SideSpinner = createSide1SideSpinner();
		side1SideRangeLabel = createSide1SideRangeLabel();
		side1SideBaseLayerLabel = createSide1SideBaseLayerLabel();
		side1SideArrowLabel = createSide1SideArrowLabel();
		side1LeadLabel = createSide1LeadLabel();
		side1LeadSpinner = createSide1LeadSpinner();
		side1LeadRangeLabel = createSide1LeadRangeLabel();
		side1LeadArrowLabel = createSide1LeadArrowLabel();
		side2LeadLabel = createSide2LeadLabel();
		side2LeadSpinner = createSide2LeadSpinner();
		side2LeadRangeLabel = createSide2LeadRangeLabel();
		side2LeadArrowLabel = createSide2LeadArrowLabel();
		side2SideLabel = createSide2SideLabel();
		side2SideSpinner = createSide2SideSpinner();
		side2SideRangeLabel = createSide2SideRangeLabel();
		side2SideBaseLayerLabel = createSide2SideBaseLayerLabel();
		side2SideArrowLabel = createSide2SideArrowLabel();
		
		// 各コンポーネント追加
		add(side1SideLabel);
		add(side1SideSpinner);
		add(side1SideRangeLabel);
		// Swing paints children added earlier on top of later ones, so each base layer label,
		// added after its title, spinner and range label, lies underneath them instead of hiding
		// them.
		add(side1SideBaseLayerLabel);
		add(side1SideArrowLabel);
		add(side1LeadLabel);
		add(side1LeadSpinner);
		add(side1LeadRangeLabel);
		add(side1LeadArrowLabel);
		add(side2LeadLabel);
		add(side2LeadSpinner);
		add(side2LeadRangeLabel);
		add(side2LeadArrowLabel);
		add(side2SideLabel );
		add(side2SideSpinner);
		add(side2SideRangeLabel);
		// Same order for the back side: the base layer comes after the back side title, spinner
		// and range label so it stays behind them.
		add(side2SideBaseLayerLabel);
		add(side2SideArrowLabel);
	}

	/**
	 * 表側サイドの基準レイヤー用ラベルを作成する。
	 * @return 表側サイドの基準レイヤー用ラベル
	 */
	private JLabel createSide1SideBaseLayerLabel() {
		JLabel label = new JLabel();
		label.setName("LevelTwoWindow");
		// The position comes from a resource id named after the field, like every other component
		// in this tab.
		label.setBounds(new ResourcePosition("RegistrationTab_side1SideBaseLayerLabel"));
		label.setOpaque(true);
		
		return label;
	}

	/**
	 * 裏側サイドの基準レイヤー用ラベルを作成する。
	 * @return 裏側サイドの基準レイヤー用ラベル
	 */
	private JLabel createSide2SideBaseLayerLabel() {
		JLabel label = new JLabel();
		label.setName("LevelTwoWindow");
		label.setBounds(new ResourcePosition("RegistrationTab_side2SideBaseLayerLabel"));
		label.setOpaque(true);
		return label;
	}

	/**
	 * 表側サイドの矢印のイラストのラベルを作成する。
	 * @return 表側サイドの矢印のイラストのラベル
	 */
	private JLabel createSide1SideArrowLabel() {
		// The side and lead arrow helpers differ only in the image file; each copy then gets its
		// own bounds.
		JLabel label = createSideArrow();
		label.setBounds(new ResourcePosition("RegistrationTab_side1SideArrowLabel"));
		
		return label;
	}

	/**
	 * 表側リードの矢印のイラストのラベルを作成する。
	 * @return 表側リードの矢印のイラストのラベル
	 */
	private JLabel createSide1LeadArrowLabel() {
		JLabel label = createLeadArrow();
		label.setBounds(new ResourcePosition("RegistrationTab_side1LeadArrowLabel"));
		
		return label;
	}

	/**
	 * 裏側リードの矢印のイラストのラベルを作成する。
	 * @return 裏側リードの矢印のイラストのラベル
	 */
	private JLabel createSide2LeadArrowLabel() {
		JLabel label = createLeadArrow();
		label.setBounds(new ResourcePosition("RegistrationTab_side2LeadArrowLabel"));
		
		return label;
	}
	
	/**
	 * 裏側サイドの矢印のイラストのラベルを作成する。
	 * @return 裏側サイドの矢印のイラストのラベル
	 */
	private JLabel createSide2SideArrowLabel() {
		JLabel label = createSideArrow();
		label.setBounds(new ResourcePosition("RegistrationTab_side2SideArrowLabel"));
		
		return label;
	}
	
	/**
	 * サイドの矢印のイラストのラベルを作成する。
	 * @return サイドの矢印のイラストのラベル
	 */
	private JLabel createSideArrow() {
		// A fresh label is built on each call, so the front and back arrows are separate
		// components that can be placed independently.
		JLabel label = new JLabel();
		label.setName("LevelTwoWindow");
		label.setIcon(ViewUtils.createImageIcon("graphic_SideRegArrow.png"));
		label.setHorizontalAlignment(SwingConstants.CENTER);
		label.setOpaque(true);
		
		return label;
	}
	
	/**
	 * リードの矢印のイラストのラベルを作成する。
	 * @return リードの矢印のイラストのラベル
	 */
	private JLabel createLeadArrow() {		
		JLabel label = new JLabel();
		label.setName("LevelTwoWindow");
		label.setIcon(ViewUtils.createImageIcon("graphic_LeadRegArrow.png"));
		label.setHorizontalAlignment(SwingConstants.CENTER);
		label.setOpaque(true);
		
		return label;
	}
	
	/**
	 * 表側サイドタイトル文字列のラベルを作成する。
	 * @return 表側サイドタイトル文字列のラベル
	 */
	private MLabel createSide1SideLabel() {
		// setMID also sets the bounds from the position of the same id, so only the front lead
		// label sets them again.
		MLabel label = createSideLabel();
		label.setMID("RegistrationTab_side1SideLabel");
		return label;
	}
	
	/**
	 * 表側リードタイトル文字列のラベルを作成する。
	 * @return 表側リードタイトル文字列のラベル
	 */
	private MLabel createSide1LeadLabel() {
		MLabel label = createLeadLabel();
		label.setMID("RegistrationTab_side1LeadLabel");
		label.setBounds(new ResourcePosition("RegistrationTab_side1LeadLabel"));
		return label;
	}
	
	/**
	 * 裏側リードタイトル文字列のラベルを作成する。
	 * @return 裏側リードタイトル文字列のラベル
	 */
	private MLabel createSide2LeadLabel() {
		MLabel label = createLeadLabel();
		label.setMID("RegistrationTab_side2LeadLabel");
		return label;
	}
	
	/**
	 * 裏側サイドタイトル文字列のラベルを作成する。
	 * @return 裏側サイドタイトル文字列のラベル
	 */
	private MLabel createSide2SideLabel() {
		MLabel label = createSideLabel();
		label.setMID("RegistrationTab_side2SideLabel");
		return label;
	}
	
	/**
	 * サイドタイトル文字列のラベルを作成する。
	 * @return サイドタイトル文字列のラベル
	 */
	private MLabel createSideLabel() {
		// Side and lead title labels are built identically here; their text comes afterwards from
		// setMID.
		MLabel label = new MLabel();
		label.setName("LevelTwoWindow");
		label.setHorizontalAlignment(SwingConstants.CENTER);
		label.setOpaque(true);
		
		return label;
	}
	
	/**
	 * リードタイトル文字列のラベルを作成する。
	 * @return リードタイトル文字列のラベル
	 */
	private MLabel createLeadLabel() {
		MLabel label = new MLabel();
		label.setName("LevelTwoWindow");
		label.setHorizontalAlignment(SwingConstants.CENTER);
		label.setOpaque(true);
		
		return label;
	}
	
	/**
	 * 表側サイドの補正値設定用スピナーを作成する。
	 * @return 表側サイドの補正値設定用スピナー
	 */
	private JSpinner createSide1SideSpinner() {
		// SPINNER_MARGINをプラスすることで上限値、下限値ジャストの値を設定可能とする
		JSpinner spinner = createSpinner(new ProfilesSpinnerModel
				(SPINNER_DEFAULT_VALUE, 
				SPINNER_REGISTRACTION_MIN - SPINNER_MARGIN, 
				SPINNER_REGISTRACTION_MAX + SPINNER_MARGIN, 
				SPINNER_INCREMENT_VALUE));
		// The listener refreshes the front picture on every value change, including changes made
		// by reflectValues through setValue.
		spinner.setBounds(new ResourcePosition("RegistrationTab_side1SideSpinner"));
		spinner.addChangeListener(new ChangeListener() {			
			public void stateChanged(ChangeEvent e) {
				refreshSide1();
			}
		});
		
		return spinner;
	}
	
	/**
	 * 表側リードの補正値設定用スピナーを作成する。
	 * @return 表側リードの補正値設定用スピナー
	 */
	private JSpinner createSide1LeadSpinner() {
		// SPINNER_MARGINをプラスすることで上限値、下限値ジャストの値を設定可能とする
		JSpinner spinner = createSpinner(new ProfilesSpinnerModel
				(SPINNER_DEFAULT_VALUE, 
				SPINNER_REGISTRACTION_MIN - SPINNER_MARGIN, 
				SPINNER_REGISTRACTION_MAX + SPINNER_MARGIN, 
				SPINNER_INCREMENT_VALUE));
		// Both front spinners trigger refreshSide1, so the front picture follows either the lead
		// or the side value.
		spinner.setBounds(new ResourcePosition("RegistrationTab_side1LeadSpinner"));
		spinner.addChangeListener(new ChangeListener() {			
			public void stateChanged(ChangeEvent e) {
				refreshSide1();
			}
		});
		
		return spinner;
	}
	
	/**
	 * 裏側リードの補正値設定用スピナーを作成する。
	 * @return 裏側リードの補正値設定用スピナー
	 */
	private JSpinner createSide2LeadSpinner() {
		// SPINNER_MARGINをプラスすることで上限値、下限値ジャストの値を設定可能とする
		JSpinner spinner = createSpinner(new ProfilesSpinnerModel
				(SPINNER_DEFAULT_VALUE, 
				SPINNER_REGISTRACTION_MIN - SPINNER_MARGIN, 
				SPINNER_REGISTRACTION_MAX + SPINNER_MARGIN, 
				SPINNER_INCREMENT_VALUE));
		// Both back spinners trigger refreshSide2, keeping the back picture independent of the
		// front values.
		spinner.setBounds(new ResourcePosition("RegistrationTab_side2LeadSpinner"));
		spinner.addChangeListener(new ChangeListener() {			
			public void stateChanged(ChangeEvent e) {
				refreshSide2();
			}
		});
		
		return spinner;
	}	
	
	/**
	 * 裏側サイドの補正値設定用スピナーを作成する。
	 * @return 裏側サイドの補正値設定用スピナー
	 */
	private JSpinner createSide2SideSpinner() {
		// SPINNER_MARGINをプラスすることで上限値、下限値ジャストの値を設定可能とする
		JSpinner spinner = createSpinner(new ProfilesSpinnerModel
				(SPINNER_DEFAULT_VALUE, 
				SPINNER_REGISTRACTION_MIN - SPINNER_MARGIN, 
				SPINNER_REGISTRACTION_MAX + SPINNER_MARGIN, 
				SPINNER_INCREMENT_VALUE));
		// Bounds come from this spinner's own resource position; the model limits are the same for
		// all four spinners.
		spinner.setBounds(new ResourcePosition("RegistrationTab_side2SideSpinner"));
		spinner.addChangeListener(new ChangeListener() {			
			public void stateChanged(ChangeEvent e) {
				refreshSide2();
			}
		});	
		
		return spinner;
	}

	/**
	 * スピナーを生成する。
	 * @param spinnerModel スピナーモデル
	 * @return 引数で渡されたスピナーモデルと共通設定が反映された、スピナー
	 */
	private JSpinner createSpinner(ProfilesSpinnerModel spinnerModel) {
		// Every spinner gets the same font and an editor that shows one decimal (format 0.0) and
		// takes at most 4 characters, which is exactly the length of -2.0.
		ProfileSpinner spinner = new ProfileSpinner(spinnerModel);
		spinner.setOpaque(true);
		spinner.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());
		AlignmentProfileEditor spinnerEditor = 
				new AlignmentProfileEditor(spinner, SPINNER_RANGE_LABEL_FORMAT, SPINNER_INPUTABLE_LENGTH);
		spinner.setEditor(spinnerEditor);
		// The editor's text field gets the font separately from the spinner itself, so the typed
		// value uses the same spin box font.
		spinnerEditor.getTextField().setFont(new ResourceMFont("Standard_SpinBox_Label"));
		return spinner;
	}
	
	/**
	 * 表側サイドの補正値可能範囲のラベルを作成する。
	 * @return 表側サイドの補正値可能範囲のラベル
	 */
	private MLabel createSide1SideRangeLabel() {
		MLabel label = createRangeLabel();
		label.setBounds(new ResourcePosition("RegistrationTab_side1SideRangeLabel"));
		return label;
	}
	
	/**
	 * 表側リードの補正値可能範囲のラベルを作成する。
	 * @return 表側リードの補正値可能範囲のラベル
	 */
	private MLabel createSide1LeadRangeLabel() {
		MLabel label = createRangeLabel();
		label.setBounds(new ResourcePosition("RegistrationTab_side1LeadRangeLabel"));
		return label;
	}	
	
	/**
	 * 裏側リードの補正値可能範囲のラベルを作成する。
	 * @return 裏側リードの補正値可能範囲のラベル
	 */
	private MLabel createSide2LeadRangeLabel() {
		MLabel label = createRangeLabel();
		label.setBounds(new ResourcePosition("RegistrationTab_side2LeadRangeLabel"));
		return label;
	}
	
	/**
	 * 裏側サイドの補正値可能範囲のラベルを作成する。
	 * @return 裏側サイドの補正値可能範囲のラベル
	 */
	private MLabel createSide2SideRangeLabel() {
		MLabel label = createRangeLabel();
		label.setBounds(new ResourcePosition("RegistrationTab_side2SideRangeLabel"));
		return label;
	}
	
	/**
	 * 補正値可能範囲ラベルを生成する。
	 * 
	 * @return　補正値可能範囲ラベル。
	 */
	private MLabel createRangeLabel() {
		MLabel label = new MLabel();
		label.setName("LevelTwoWindow");
		// The range text fills this pattern with the formatted limits "-2.0" and "2.0", not the
		// margin-widened model bounds of -2.01 and 2.01.
		ResourceMString pattern = new ResourceMString("AlignmentProfileTab_commonMmString");
		FormattedCompositeMString formattedText = 
				new FormattedCompositeMString(
				pattern, 
				new MString[] { 
						new FixMString(decimalFormat.format(SPINNER_REGISTRACTION_MIN)), 
						new FixMString(decimalFormat.format(SPINNER_REGISTRACTION_MAX)) 
				});
		label.setText(formattedText);
		// The font comes from the pattern resource, so the label uses the font tied to that text
		// rather than the spinner font.
		label.setFont(pattern.getMFont());
		label.setHorizontalAlignment(SwingConstants.CENTER);
		label.setOpaque(true);
		
		return label;
	}
	
	/**
	 * 表側の画像アイコンを選択する。
	 * @return 画像アイコン。
	 * @see ui.view.product.profiles.alignment.AlignmentProfileTab#getSide1Icon()
	 */
	@Override
	protected Icon getSide1Icon() {
		// Reads the front spinner fields, so it needs layoutComponents to have run; before that
		// the fields are null.
		return selectIcon(side1LeadSpinner, side1SideSpinner);
	}

	/**
	 * 裏側の画像アイコンを選択する。
	 * @return 画像アイコン。
	 * @see ui.view.product.profiles.alignment.AlignmentProfileTab#getSide2Icon()
	 */
	@Override
	protected Icon getSide2Icon() {
		// Same selection as the front side, but from the back lead and back side spinners.
		return selectIcon(side2LeadSpinner, side2SideSpinner);
	}

	/**
	 * 正負ゼロの3パターンリードスピナー*3パターン、サイドスピナーから
	 * ファイル名と画像アイコンを取得する。 
	 * 
	 * @param leadSpinner 対象リードスピナー
	 * @param sideSpinner 対象サイドスピナー
	 * @return　リードスピナーとサイドスピナーの行列で指定される画像アイコン。
	 */
	private Icon selectIcon(JSpinner leadSpinner, JSpinner sideSpinner) {
		double  leadValue;
		double  sideValue;
		String fileName = "";
		
		// Both values are first rounded to one decimal, so a value such as 0.04 counts as zero and
		// selects a "0" picture.
		leadValue = getSpinnerValue(leadSpinner);
		sideValue = getSpinnerValue(sideSpinner);
		// Nine cases by sign: lead 0.5 with side -0.3 gives Lead-Plus_Side-Minus, and lead 0.0
		// with side 0.0 gives Lead-0_Side-0.
		if (leadValue > 0) {
			if (sideValue > 0) {
				fileName = "graphic_AlignReg_Lead-Plus_Side-Plus.png";
			} else if (sideValue < 0){
				fileName = "graphic_AlignReg_Lead-Plus_Side-Minus.png";
			} else {
				fileName = "graphic_AlignReg_Lead-Plus_Side-0.png";
			}
		} else if (leadValue < 0) {
			if (sideValue > 0) {
				fileName = "graphic_AlignReg_Lead-Minus_Side-Plus.png";
			} else if (sideValue < 0){
				fileName = "graphic_AlignReg_Lead-Minus_Side-Minus.png";
			} else {
				fileName = "graphic_AlignReg_Lead-Minus_Side-0.png";
			}			
		} else {
			if (sideValue > 0) {
				fileName = "graphic_AlignReg_Lead-0_Side-Plus.png";
			} else if (sideValue < 0){
				fileName = "graphic_AlignReg_Lead-0_Side-Minus.png";
			} else {
				fileName = "graphic_AlignReg_Lead-0_Side-0.png";
			}			
		}
		// A new icon is created from the chosen file name on every call.
		return ViewUtils.createImageIcon(fileName);
	}

	/**
	 * スピナーの値を取得する。
	 * @param spinner スピナー値を取得する対象スピナー
	 * @return スピナーの値
	 */
	private double getSpinnerValue(JSpinner spinner) {
		// DecimalFormat rounds to one decimal and parsing turns the text back into a double, so
		// 1.96 becomes "2.0" and then 2.0; getValue must return a Number, or format throws
		// IllegalArgumentException.
		return Double.parseDouble(decimalFormat.format(spinner.getValue()));
	}	

	/**
	 * Int値をdouble値に変換する。<br>
	 * 変換方法としては、0.1の位をドットとする10進数に変換する。
	 * 
	 * @param intValue int値
	 * @return double値
	 */
	private double int2double(int intValue) {
		BigDecimal ret = new BigDecimal(intValue);
		// 下1桁をスケールとする
		ret.setScale(1, BigDecimal.ROUND_DOWN);
		// Profile values are whole tenths: 15 times 0.1 is 1.5, formatted as "1.5" and parsed to
		// 1.5; -20 gives -2.0.
		ret = ret.multiply(AJUSTMENT_VALUE);
		// Formatting with 0.0 and parsing limits the result to one decimal, the same step
		// getSpinnerValue uses.
		return Double.parseDouble(decimalFormat.format(ret));
	}

	/**
	 * double値をint値に変換する。<br>
	 * 変換方法としては、0.1の位をドットとする10進数に変換する。
	 * 
	 * @param doubleValue double値
	 * @return int値
	 */
	private int double2int(double doubleValue) {
		// new BigDecimal(double) keeps the exact binary value, so 0.3 becomes
		// 0.299999999999999988897..., which the rounding below brings back to 0.3.
		BigDecimal ret = new BigDecimal(doubleValue);
		// 下1桁をスケールとする
		ret = ret.setScale(1, BigDecimal.ROUND_HALF_UP);
		// This divide keeps the dividend's scale of 1: 0.3 divided by 0.1 gives 3.0, and -1.5
		// gives -15.0.
		ret = ret.divide(AJUSTMENT_VALUE, BigDecimal.ROUND_DOWN);
		// The quotient is already whole, so intValue only drops the trailing .0; 3.0 becomes 3.
		return new Double(ret.doubleValue()).intValue();
	}
	
	/**
	 * 値を反映する。
	 * {@inheritDoc}
	 * @see ui.view.product.profiles.alignment.AlignmentProfileTab#reflectValues(ui.model.AlignmentFile)
	 */
	@Override
	protected void reflectValues(AlignmentFile ap) {
		// Front side is set before front lead, and back lead before back side; each setValue may
		// already fire its listener, and the explicit refresh after each pair runs once more with
		// both values of that side in place.
		side1SideSpinner.setValue(new Double(int2double(ap.getSideRegistration(PrintType.SIDE1))));
		side1LeadSpinner.setValue(new Double(int2double(ap.getLeadRegistration(PrintType.SIDE1))));
		// Refreshes the front side after both front spinners hold the profile values.
		refreshSide1();
		side2LeadSpinner.setValue(new Double(int2double(ap.getLeadRegistration(PrintType.SIDE2))));
		side2SideSpinner.setValue(new Double(int2double(ap.getSideRegistration(PrintType.SIDE2))));
		// Refreshes the back side after both back spinners hold the profile values.
		refreshSide2();
	}
	
	/**
	 * 値を書き込む。
	 * {@inheritDoc}
	 * @see ui.view.product.profiles.alignment.AlignmentProfileTab#update(ui.model.WriteableAlignmentFile)
	 */
	@Override
	protected void update(WriteableAlignmentFile writeableAp) {
		// The spinner value's text is parsed back to a double and double2int turns it into tenths,
		// so 1.5 is stored as 15 and -2.0 as -20.
		writeableAp.setSideRegistration(PrintType.SIDE1, double2int(Double.parseDouble(side1SideSpinner.getValue().toString())));
		writeableAp.setSideRegistration(PrintType.SIDE2, double2int(Double.parseDouble(side2SideSpinner.getValue().toString())));
		// Lead values go through the same conversion as the side values, per PrintType, so each
		// side's lead and side registrations are saved independently.
		writeableAp.setLeadRegistration(PrintType.SIDE1, double2int(Double.parseDouble(side1LeadSpinner.getValue().toString())));
		writeableAp.setLeadRegistration(PrintType.SIDE2, double2int(Double.parseDouble(side2LeadSpinner.getValue().toString())));
	}
	
}
