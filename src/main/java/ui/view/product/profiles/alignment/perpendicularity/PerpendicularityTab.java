/*
 * Builds the perpendicularity tab of the alignment profile editor, with a spinner, a range label
 * and an arrow icon for each of the two print sides. Profile values are integers in tenths, and
 * int2double and double2int convert them to and from the one-decimal numbers the spinners show.
 * reflectValues loads each side's limits and current value from an AlignmentFile into the spinner
 * models and labels, and update writes the spinner values back into a WriteableAlignmentFile. A
 * spinner change calls the inherited refresh for its side, and getSide1Icon and getSide2Icon pick
 * a plus, minus or zero image from the sign of that side's rounded value.
 */
package ui.view.product.profiles.alignment.perpendicularity;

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

/*
 * 矩形度を調整するタブのパネルクラス
 * 左右のレジ設定をそれぞれ専用モデルのスピンボタンが横に並ぶレイアウトです。
 * それぞれ、現在値をあらわすスピンボタンと、極限値をあらわすテキスト、
 * レジ方向をあらわす矢印アイコンで構成されます。
 * */
public class PerpendicularityTab extends AlignmentProfileTab {

    private static final long serialVersionUID = -1537493648344325166L;

    // -- Field Constant ---------------------------------------------------

    // スピンボタンの許容マージン
    private static final double SPINNER_MARGIN = 0.01;
    // 矩形度モデルのインクリメント値
    private static final double SPINNER_INCREMENT_VALUE = 0.1;
	// 矩形度モデルのデフォルト値
 	private static final double SPINNER_DEFAULT_VALUE = 0.0;
    // 矩形度のスピンモデルの表示フォーマット
    private static final String SPINNER_RANGE_LABEL_FORMAT = "0.0";
	// 矩形度モデルの入力最大長
 	private static final int SPINNER_INPUTABLE_LENGTH = 5;

    // 矩形度値の調整用の定数
    private static final BigDecimal AJUSTMENT_VALUE = new BigDecimal("0.1");
    /**
     * Shared one-decimal format used for the range label text, for rounding spinner values before
     * the sign check, and for turning converted profile integers back into doubles.
     */
    private static final DecimalFormat decimalFormat = new DecimalFormat(SPINNER_RANGE_LABEL_FORMAT);

    // -- Field Variable ---------------------------------------------------

    private JSpinner side1LeadSpinner;
    private MLabel side1RangeLabel;
    private JLabel side1LeadArrowLabel;
    private JSpinner side2LeadSpinner;
    private MLabel side2RangeLabel;
    private JLabel side2LeadArrowLabel;

    // -- Constrcutor ------------------------------------------------------

    /**
     * 矩形度を調整するタブのパネルクラス
     * @param prof AlignmentFile
     */
    public PerpendicularityTab(AlignmentFile prof) {
        super(prof);
    }

    // -- Abstract Method --------------------------------------------------

    /**
     * 画面を組み立てます。 <p>
     */
    @Override
    protected void layoutComponents() {
    	// The spinners and labels are kept in fields because reflectValues, update and the icon
    	// getters read them, so those calls need this method to have run first.
    	this.side1LeadSpinner = this.craeteSide1LeadSpinner();
    	this.side1RangeLabel = this.createSide1LeadRangeLabel();
    	this.side1LeadArrowLabel = this.craeteSide1LeadArrowLabel();
    	this.side2LeadSpinner = this.craeteSide2LeadSpinner();
    	this.side2LeadArrowLabel = this.craeteSide2LeadArrowLabel();
    	this.side2RangeLabel = this.createSide2LeadRangeLabel();

        // Each component gets its own bounds from a named resource position, so the order of these
        // calls does not decide where they appear.
        add(this.side1LeadSpinner);
        add(this.side1RangeLabel);
        add(this.side1LeadArrowLabel);
        add(this.side2LeadSpinner);
        add(this.side2RangeLabel);
        add(this.side2LeadArrowLabel);
    }

    /**
     * Side1レジ量の矢印ラベルを作成します。 <p>
     *
     * @return {@link JLabel}
     */
    private JLabel craeteSide1LeadArrowLabel() {
        JLabel lbl = createLeadArrow();
        // Both arrows share the same icon and setup from createLeadArrow and differ only in the
        // resource position that places them.
        lbl.setBounds(new ResourcePosition("PerpendicularityTab_side1LeadArrowLabel"));
        return lbl;
    }

    /**
     * Side2レジ量の矢印ラベルを作成します。 <p>
     *
     * @return {@link JLabel}
     */
    private JLabel craeteSide2LeadArrowLabel() {
        JLabel lbl = createLeadArrow();
        lbl.setBounds(new ResourcePosition("PerpendicularityTab_side2LeadArrowLabel"));
        return lbl;
    }

    /**
     * レジ量に関する矢印ラベルを作成します。 <p>
     *
     * @return {@link JLabel}
     */
    private JLabel createLeadArrow(){

        JLabel lbl = new JLabel();
        lbl.setName("LevelTwoWindow");
        // The arrow image is the same for both sides and does not change with the value; the
        // sign-dependent images come from selectIcon.
        lbl.setIcon(ViewUtils.createImageIcon("graphic_LeadRegArrow.png"));
        lbl.setHorizontalAlignment(SwingConstants.CENTER);
        lbl.setOpaque(true);
        return lbl;

    }

    /**
     * Side1矩形度スピンコンポーネントを作成します。 <p>
     *
     * @return {@link JSpinner}
     */
    private JSpinner craeteSide1LeadSpinner() {

        // The spinner starts at 0.0 and is bounded by the limits the current profile sets for
        // SIDE1; reflectValues replaces both limits and value later.
        JSpinner res = createSpinner(this.getMinValue(getProfile(), PrintType.SIDE1),
                this.getMaxValue(getProfile(), PrintType.SIDE1));

        res.setBounds(new ResourcePosition("PerpendicularityTab_side1LeadSpinner"));
        // Every value change on this spinner refreshes the SIDE1 display through the inherited
        // refreshSide1.
        res.addChangeListener(new ChangeListener() {

            public void stateChanged(ChangeEvent e) {
                refreshSide1();
            }

        });

        return res;
    }

    /**
     * Side2矩形度スピンコンポーネントを作成します。 <p>
     *
     * @return {@link JSpinner}
     */
    private JSpinner craeteSide2LeadSpinner() {

        // Same as the SIDE1 spinner but with the SIDE2 limits, a SIDE2 resource position and a
        // listener that refreshes SIDE2.
        JSpinner res = createSpinner(this.getMinValue(getProfile(), PrintType.SIDE2),
                this.getMaxValue(getProfile(), PrintType.SIDE2));

        res.setBounds(new ResourcePosition("PerpendicularityTab_side2LeadSpinner"));
        res.addChangeListener(new ChangeListener() {

            public void stateChanged(ChangeEvent e) {
                refreshSide2();
            }

        });

        return res;
    }

    /**
     * レジ量に関するスピンコンポーネントを作成します。 <p>
     *
     * @return {@link JSpinner}
     */
    private JSpinner createSpinner(double min, double max) {

        // The model bounds are widened by 0.01 on each side, so that with profile limits of -30
        // and 30 the range becomes -3.01 to 3.01 and a limit reached by 0.1 steps in double
        // arithmetic is not pushed just outside the model.
        ProfileSpinner res = new ProfileSpinner(
        		new ProfilesSpinnerModel(
        				SPINNER_DEFAULT_VALUE,
        				min - SPINNER_MARGIN,
        				max + SPINNER_MARGIN,
        				SPINNER_INCREMENT_VALUE));

        res.setOpaque(true);
        res.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());

        // 3.0のようなフォーマットになる。
        AlignmentProfileEditor ape = new AlignmentProfileEditor(res, SPINNER_RANGE_LABEL_FORMAT, SPINNER_INPUTABLE_LENGTH);

        res.setEditor(ape);

        // エディターのテキストコントロールのフォントをスピンボックスのフォントに合わせる。
        ape.getTextField().setFont(new ResourceMFont("Standard_SpinBox_Label"));

        return res;

    }

    /**
     * Side1レジ量に関する範囲表示ラベルを作成します。 <p>
     *
     * @return {@link MLabel}
     */
    private MLabel createSide1LeadRangeLabel() {
    	MLabel lbl = createRangeLabel();
        lbl.setBounds(new ResourcePosition("PerpendicularityTab_side1RangeLabel"));
        return lbl;
    }

    /**
     * Side2レジ量に関する範囲表示ラベルを作成します。 <p>
     *
     * @return {@link MLabel}
     */
    private MLabel createSide2LeadRangeLabel() {
    	MLabel lbl = createRangeLabel();
        lbl.setBounds(new ResourcePosition("PerpendicularityTab_side2RangeLabel"));
        return lbl;
    }

    /**
     * レジ量に関する範囲表示ラベルを作成します。 <p>
     *
     * @return {@link MLabel}
     */
    private MLabel createRangeLabel() {

        // The label only gets its font and style here; its text is set later in reflectValues
        // through getRangeLabelText.
        MLabel lbl = new MLabel();
        lbl.setName("LevelTwoWindow");
        ResourceMString rms = new ResourceMString("AlignmentProfileTab_commonMmString");
        lbl.setFont(rms.getMFont());
        lbl.setHorizontalAlignment(SwingConstants.LEFT);
        lbl.setOpaque(true);
        return lbl;

    }


    /**
     * 範囲表示ラベルのテキストを作成します。 <p>
     * 極限値を表す値を範囲を表す書式の中に埋め込みます。
     *
     * @param value AlignmentFile
     * @param type PrintType
     * @return FormattedCompositeMString
     */
    private FormattedCompositeMString getRangeLabelText(AlignmentFile value, PrintType type) {
        ResourceMString rms = new ResourceMString("AlignmentProfileTab_commonMmString");
        // The two profile limits are converted and formatted with one decimal and filled into the
        // shared range resource string, so limits of -30 and 30 appear as -3.0 and 3.0.
        FormattedCompositeMString fcms = new FormattedCompositeMString(rms, new MString[] {
        		new FixMString(decimalFormat.format(this.getMinValue(value, type))),
        		new FixMString(decimalFormat.format(this.getMaxValue(value, type))) });
        return fcms;

    }

    /**
     * ＳＩＤＥ１レジ補正アイコン選択 <p>
     *
     * @return {@link Icon}
     */
    @Override
    protected Icon getSide1Icon() {
        // The icon follows the current value of the SIDE1 spinner, so it is only meaningful after
        // reflectValues or user input has set that value.
        return selectIcon(side1LeadSpinner);
    }

    /**
     * ＳＩＤＥ２レジ補正アイコン選択 <p>
     *
     * @return {@link Icon}
     */
    @Override
    protected Icon getSide2Icon() {
        return selectIcon(side2LeadSpinner);
    }

    /**
     * 現在値に応じたレジ補正アイコンを選択します。 <p>
     *
     * @param leadSpinner {@link JSpinner}
     * @return {@link Icon}
     */
    private Icon selectIcon(JSpinner leadSpinner){

        String file_name = "";

        // The value is first rounded to one decimal, so 0.04 becomes 0.0 and selects the zero
        // image rather than the plus image.
        double value = getSpinnerValue(leadSpinner);

        // '+'のファイル名を受け取る
       if ( value > 0) {
            file_name = "graphic_AlignPerp_Plus.png";
        }
        // '-' のファイル名を受け取る
        else if ( value < 0 ){
            file_name = "graphic_AlignPerp_Minus.png";
        }
        // '0'のファイル名を受け取る
        else {
            file_name = "graphic_AlignPerp_0.png";
        }

        return ViewUtils.createImageIcon(file_name);

    }

    /**
     * スピンモデルの現在値を取り出します。 <p>
     *
     * @param spinner {@link JSpinner}
     * @return double
     */
    private double getSpinnerValue(JSpinner spinner) {
        // Formatting with "0.0" and parsing back rounds the spinner value to one decimal, which
        // keeps tiny floating-point leftovers such as 2.9999999 from steps of 0.1 out of
        // comparisons.
        return Double.parseDouble(decimalFormat.format(spinner.getValue()));
    }

    /**
     * 指定されたAlignmentFileが定める矩形度の値の極限最小値を取り出します。 <p>
     *
     * @param p AlignmentFile
     * @return double
     */
    private double getMinValue(AlignmentFile p, PrintType type) {
		// The profile stores the minimum as an integer in tenths, so a stored -30 is returned as
		// -3.0.
		return int2double(p.getPerpendicularityMin(type));
    }

    /**
     * 指定されたAlignmentFileが定める矩形度の値の極限最大値を取り出します。 <p>
     *
     * @param p AlignmentFile
     * @return double
     */
    private double getMaxValue(AlignmentFile p, PrintType type) {
		return int2double(p.getPerpendicularityMax(type));
    }

    /** プロファイルの整数値を調整用の形式へ変換します */
	private double int2double(int value) {

		// A profile integer is scaled by 0.1 and passed through the one-decimal format, so 25
		// becomes 2.5 and -3 becomes -0.3.
		BigDecimal temp = new BigDecimal(value);
		temp.setScale(1, BigDecimal.ROUND_DOWN);
		temp = temp.multiply(AJUSTMENT_VALUE);
		return Double.parseDouble(decimalFormat.format(temp));
	}

	/** 調整用の値をプロファイルの整数値の形式へ変換します */
	private int double2int(double value) {
		// new BigDecimal(double) takes the exact binary value of the double, so it is first rounded
		// to one decimal as shown; a value slightly below a tenth is not cut down by one step.
		BigDecimal temp = new BigDecimal(value);
		temp = temp.setScale(1, BigDecimal.ROUND_HALF_UP);
		// The division keeps the dividend's single decimal and truncates beyond it, so 2.5 divided
		// by 0.1 gives 25.0.
		temp = temp.divide(AJUSTMENT_VALUE, 1);
		// intValue drops any fraction, so 25.0 is stored in the profile as 25.
		return new Double(temp.doubleValue()).intValue();
	}

    /**
	 * 与えられたプロファイルが定める値で、このタブの範囲と表示を更新します。 <p>
	 *
	 * @param p AlignmentFile
	 */
	@Override
    public void reflectValues(AlignmentFile p) {

        // 新しい値を読み込ませる
        ((ProfilesSpinnerModel)side1LeadSpinner.getModel()).setMinimum(new Double(getMinValue(p, PrintType.SIDE1) - SPINNER_MARGIN));
        ((ProfilesSpinnerModel)side1LeadSpinner.getModel()).setMaximum(new Double(getMaxValue(p, PrintType.SIDE1) + SPINNER_MARGIN));

        ((ProfilesSpinnerModel)side2LeadSpinner.getModel()).setMinimum(new Double(getMinValue(p, PrintType.SIDE2) - SPINNER_MARGIN));
        ((ProfilesSpinnerModel)side2LeadSpinner.getModel()).setMaximum(new Double(getMaxValue(p, PrintType.SIDE2) + SPINNER_MARGIN));


        // The model bounds are replaced just before this, so a value inside the new profile limits
        // is not held against the old ones.
        side1LeadSpinner.setValue(new Double(int2double(p.getPerpendicularity(PrintType.SIDE1))));
        // The range label is rebuilt from the same profile so its text matches the spinner bounds
        // just set.
        side1RangeLabel.setText(getRangeLabelText(p, PrintType.SIDE1));
        // 更新
        refreshSide1();

        // Same steps as SIDE1 for SIDE2; each side's refresh is also called directly, so its
        // display is updated even when setting the value raises no change event.
        side2LeadSpinner.setValue(new Double(int2double(p.getPerpendicularity(PrintType.SIDE2))));
        side2RangeLabel.setText(getRangeLabelText(p, PrintType.SIDE2));
        // 更新
        refreshSide2();

    }

    /**
     * 書き込み可能なアライメントファイルオブジェクト<code>writeableAp</code>に
     * 値を設定します。
     *
     * @param writeableAp WriteableAlignmentFile
     */
    @Override
    protected void update(WriteableAlignmentFile writeableAp) {

    	// The spinner value is read through its string form and converted back to tenths, so 2.5
    	// is stored as 25 for SIDE1; the next line does the same for SIDE2.
    	writeableAp.setPerpendicularity(PrintType.SIDE1, double2int(Double.parseDouble(side1LeadSpinner.getValue().toString())));

    	writeableAp.setPerpendicularity(PrintType.SIDE2, double2int(Double.parseDouble(side2LeadSpinner.getValue().toString())));

    }

}
