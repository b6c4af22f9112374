/*
 * Shows the details of one alignment profile as two columns, side 1 and side 2, each holding six
 * integer settings that are scaled, formatted with a unit and coloured by comparison with a
 * freshly created default profile, plus an editable comment. The constructor builds every
 * component and then adds it to the panel. updateData is the entry point: it first saves any
 * pending comment edit to the file held until then, then replaces the held AlignmentFile and
 * refreshes texts, colours and fonts. The comment is written back when the text area loses focus
 * or before the next updateData, but only if its text differs from oldComment. Pressing ESC in the
 * comment area closes the profile dialog.
 */
package ui.view.product.profiles.alignment;

import java.awt.Color;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;

import ui.model.AlignmentFile;
import ui.model.AlignmentFile.PrintType;
import ui.model.Model;
import ui.model.WriteableAlignmentFile;
import ui.model.framework.IllegalResourceNameException;
import ui.model.framework.ModelResultException;
import ui.model.framework.ResourceNotFoundException;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.framework.multilanguage.components.FormattedCompositeMString;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.components.CommentDocument;
import ui.view.product.core.multilanguage.ResourceMFont;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.multilanguage.components.MTextArea;
import ui.view.product.core.translationlayer.profile.ProfileKit;
import ui.view.product.core.utils.XeroxThemeColors;
import ui.view.product.popup.FileValidationResourceErrorPopup;
import ui.view.product.popup.ResourceErrorPopup;
import ui.view.product.profiles.ProfileDetailBoxPanel;
import ui.view.product.profiles.ProfileDialog;

/**
 * 「アライメント調整プロファイル」の「詳細」情報を表示するためのプロファイルの具象クラス
 */
public class AlignmentProfileDetailBoxPanel
    extends ProfileDetailBoxPanel {

    /**
     * シリアルバージョンUID
     */
    private static final long serialVersionUID = -4302156029768593306L;

    /**
     * 1.0mmの単位。 (0.1mm単位)
     */
    private static final double unitPoint1 = 0.1;

    /**
     * 1.0%の単位。 (0.025%単位)
     */
    private static final double unitPoint3 = 0.025;

    /**
     * 小数第1位をフォーマットするフォーマッタ
     */
    private static final DecimalFormat formatPoint1 = new DecimalFormat("0.0");

    /**
     * 小数第3位をフォーマットするフォーマッタ
     */
    private static final DecimalFormat formatPoint3 = new DecimalFormat("0.000");

    /**
     * 大項目のタイトル「レジの長さ」ラベルコンポーネント
     */
    private MLabel titleLeadRegistrationLabel;

    /**
     * 大項目のタイトル「サイドレジ」ラベルコンポーネント
     */
    private MLabel titleSideRegistrationLabel;

    /**
     * 大項目のタイトル「直角度」ラベルコンポーネント
     */
    private MLabel titlePerpendicularityLabel;

    /**
     * 大項目のタイトル「斜行」ラベルコンポーネント
     */
    private MLabel titleSkewLabel;

    /**
     * 大項目のタイトル「トラッピングL」ラベルコンポーネント
     */
    private MLabel titleTrappingHeightLabel;

    /**
     * 大項目のタイトル「×1」ラベルコンポーネント
     */
    private MLabel titleTrappingWidthLabel;

    /**
     * 「片面(表面側)」の列タイプラベルコンポーネント
     */
    private MLabel side1ColumnLabel;

    /**
     * 「両面(裏面側)」の列タイプラベルコンポーネント
     */
    private MLabel side2ColumnLabel;

    /**
     * 【1面】の「レジの長さ」項目値ラベルコンポーネント
     */
    private MLabel side1ValueLeadRegistration;

    /**
     * 【1面】の「サイドレジ」項目値ラベルコンポーネント
     */
    private MLabel side1ValueSideRegistration;

    /**
     * 【1面】の「直角度」項目値ラベルコンポーネント
     */
    private MLabel side1ValuePerpendicularity;

    /**
     * 【1面】の「斜行」項目値ラベルコンポーネント
     */
    private MLabel side1ValueSkew;

    /**
     * 【1面】の「トラッピングL×1」の「L」項目値ラベルコンポーネント
     */
    private MLabel side1ValueTrappingHeight;

    /**
     * 【1面】の「トラッピングL×1」の「×1」項目値ラベルコンポーネント
     */
    private MLabel side1ValueTrappingWidth;

    /**
     * 【2面】の「レジの長さ」項目値ラベルコンポーネント
     */
    private MLabel side2ValueLeadRegistration;

    /**
     * 【2面】の「サイドレジ」項目値ラベルコンポーネント
     */
    private MLabel side2ValueSideRegistration;

    /**
     * 【2面】の「直角度」項目値ラベルコンポーネント
     */
    private MLabel side2ValuePerpendicularity;

    /**
     * 【2面】の「斜行」項目値ラベルコンポーネント
     */
    private MLabel side2ValueSkew;

    /**
     * 【2面】の「トラッピングL×1」の「L」項目値ラベルコンポーネント
     */
    private MLabel side2ValueTrappingHeight;

    /**
     * 【2面】の「トラッピングL×1」の「×1」項目値ラベルコンポーネント
     */
    private MLabel side2ValueTrappingWidth;

    /**
     * 「コメント」ラベルコンポーネント
     */
    private MLabel commentLabel;

    /**
     * 「片面(表面側)」の列タイプラベルのヘッダ下にある水平セパレータコンポーネント
     */
    private JSeparator side1TitleHorizontalSeparator;

    /**
     * 「片面(表面側)」の列の値コンポーネントとコメントコンポーネントを区切る垂直セパレータコンポーネント
     */
    private JSeparator side1ValueVerticalSeparator;

    /**
     * 「両面(裏面側)」の列タイプラベルのヘッダ下にある水平セパレータコンポーネント
     */
    private JSeparator side2TitleHorizontalSeparator;

    /**
     * 「両面(裏面側)」の列の値コンポーネントとコメントコンポーネントを区切る垂直セパレータコンポーネント
     */
    private JSeparator side2ValueVerticalSeparator;

    /**
     * コメント情報のスクロールペインコンポーネント。
     * コメント情報のフォーマットされた有限の文字列情報をテキスト領域内に表示できない場合に使用
     */
    private JScrollPane commentScrollPane;

    /**
     * コメントフィールドのテキスト領域用コンポーネント
     */
    private MTextArea commentArea;

    /**
     * 編集前に設定されたコメント情報
     */
    private String oldComment = "";

    /**
     * 設定ファイル情報
     */
    private AlignmentFile alignment;

    /**
     * アライメント設定詳細情報ボックスパネルをインスタンス化する.
     */
    public AlignmentProfileDetailBoxPanel() {
        // Creation must come before layout, because layoutComponents passes the fields to add()
        // and every one of them is still null until initializeComponents has assigned it.
        initializeComponents();
        layoutComponents();
    }

    /**
     * コンポーネントを初期化します。
     */
    private void initializeComponents() {
        // タイトルラベル
        titleLeadRegistrationLabel = createLeadRegistrationLabel();
        titleSideRegistrationLabel = createSideRegistrationLabel();
        titlePerpendicularityLabel = createPerpendicularityLabel();
        titleSkewLabel = createSkewLabel();
        titleTrappingHeightLabel = createTrappingHeightLabel();
        titleTrappingWidthLabel = createTrappingWidthLabel();
        commentLabel = createCommentLabel();
        // セパレータ
        side1TitleHorizontalSeparator = createSide1TitleHorizontalSeparator();
        side1ValueVerticalSeparator = createSide1ValueVerticalSeparator();
        side1ColumnLabel = createSide1ColumnLabel();
        side2TitleHorizontalSeparator = createSide2TitleHorizontalSeparator();
        side2ValueVerticalSeparator = createSide2ValueVerticalSeparator();
        side2ColumnLabel = createSide2ColumnLabel();
        // 値ラベル
        side1ValueLeadRegistration = createSide1ValueLeadRegistrationLabel();
        side1ValueSideRegistration = createSide1ValueSideRegistrationLabel();
        side1ValuePerpendicularity = createSide1ValuePerpendicularityLabel();
        side1ValueSkew = createSide1ValueSkewLabel();
        side1ValueTrappingHeight = createSide1ValueTrappingHeightLabel();
        side1ValueTrappingWidth = createSide1ValueTrappingWidthLabel();
        side2ValueLeadRegistration = createSide2ValueLeadRegistrationLabel();
        side2ValueSideRegistration = createSide2ValueSideRegistrationLabel();
        side2ValuePerpendicularity = createSide2ValuePerpendicularityLabel();
        side2ValueSkew = createSide2ValueSkewLabel();
        side2ValueTrappingHeight = createSide2ValueTrappingHeightLabel();
        side2ValueTrappingWidth = createSide2ValueTrappingWidthLabel();
        // コメントスクロールコンポーネント
        commentScrollPane = createCommentScrollPane();
    }

    /**
     * コンポーネントをレイアウトします。
     */
    private void layoutComponents() {
        // タイトルラベル
        add(titleLeadRegistrationLabel);
        // The add order fixes each child's index in the container. Swing paints children with
        // lower indexes over those with higher indexes wherever their bounds overlap.
        add(titleSideRegistrationLabel);
        add(titlePerpendicularityLabel);
        add(titleSkewLabel);
        add(titleTrappingHeightLabel);
        add(titleTrappingWidthLabel);
        add(commentLabel);
        // 第1ブロック
        add(side1TitleHorizontalSeparator);
        add(side1ColumnLabel);
        add(side1ValueVerticalSeparator);
        add(side1ValueLeadRegistration);
        add(side1ValueSideRegistration);
        add(side1ValuePerpendicularity);
        add(side1ValueSkew);
        add(side1ValueTrappingHeight);
        add(side1ValueTrappingWidth);
        // コメントスクロールペイン
        add(commentScrollPane);
        // 第2ブロック
        add(side2TitleHorizontalSeparator);
        add(side2ColumnLabel);
        add(side2ValueVerticalSeparator);
        add(side2ValueLeadRegistration);
        add(side2ValueSideRegistration);
        add(side2ValuePerpendicularity);
        add(side2ValueSkew);
        add(side2ValueTrappingHeight);
        add(side2ValueTrappingWidth);
    }

    /**
     * リソーストークンに基づき ラベルコンポーネントを生成します。
     *
     * @param resourceName
     *                     リソースマッピングに記述されたリソース名
     *
     * @return ラベルコンポーネント
     * @see ui.view.product.core.multilanguage.components.MLabel
     */
    private MLabel createLabel(String resourceName) {
        // Every title label goes through this helper, so all titles share the same borderless,
        // top-aligned style. Unlike the value labels, no setBounds call is made on them here.
        MLabel label = new MLabel(resourceName);
        label.setBorder(BorderFactory.createEmptyBorder()); // 枠線なし
        label.setVerticalAlignment(JLabel.TOP); // 上詰め
        return label;
    }

    /**
     * 大項目のタイトル「レジの長さ」ラベルを生成します。
     *
     * @return 「レジの長さ」ラベルコンポーネント
     */
    private MLabel createLeadRegistrationLabel() {
        // Each title factory differs from the others only in its resource key. A new title needs
        // its key defined in the resource mapping under the same name.
        MLabel label = createLabel("AlignmentProfileDetailBoxPanel_leadRegistrationLabel");
        return label;
    }

    /**
     * 大項目のタイトル「サイドレジ」ラベルを生成します。
     *
     * @return 「サイドレジ」ラベルコンポーネント
     */
    private MLabel createSideRegistrationLabel() {
        MLabel label = createLabel("AlignmentProfileDetailBoxPanel_sideRegistrationLabel");
        return label;
    }

    /**
     * 大項目のタイトル「直角度」ラベルを生成します。
     *
     * @return 「直角度」ラベルコンポーネント
     */
    private MLabel createPerpendicularityLabel() {
        MLabel label = createLabel("AlignmentProfileDetailBoxPanel_perpendicularityLabel");
        return label;
    }

    /**
     * 大項目のタイトル「斜行」ラベルを生成します。
     *
     * @return 「斜行」ラベルコンポーネント
     */
    private MLabel createSkewLabel() {
        MLabel label = createLabel("AlignmentProfileDetailBoxPanel_skewLabel");
        return label;
    }

    /**
     * 大項目のタイトル「トラッピングL」ラベルを生成します。
     *
     * @return 「トラッピングL」タイトルラベルコンポーネント
     */
    private MLabel createTrappingHeightLabel() {
        MLabel label = createLabel("AlignmentProfileDetailBoxPanel_trappingHeightLabel");
        return label;
    }

    /**
     * 大項目のタイトル「×1」ラベルを生成します。
     *
     * @return 「×1」タイトルラベルコンポーネント
     */
    private MLabel createTrappingWidthLabel() {
        // This is the second title of the trapping pair. Its value labels are formatted with the
        // percent unit, not the millimetre unit.
        MLabel label = createLabel("AlignmentProfileDetailBoxPanel_trappingWidthLabel");
        return label;
    }

    /**
     * 大項目のタイトル「コメント」ラベルを生成します。
     *
     * @return 「コメント」ラベルコンポーネント
     */
    private MLabel createCommentLabel() {
        MLabel label = createLabel("AlignmentProfileDetailBoxPanel_commentLabel");
        return label;
    }

    /**
     * 【1面】の値コンポーネントの左右を区切る縦のセパレーターのJSeparatorコンポーネントを生成します。
     *
     * @return 垂直セパレータコンポーネント
     */
    private JSeparator createSide1ValueVerticalSeparator() {
        // Both vertical separators are given the same component name, so the name cannot tell side
        // 1 from side 2. Only the ResourcePosition key differs.
        JSeparator separator = new JSeparator(JSeparator.VERTICAL);
        separator.setName("VerticalSeparator");
        separator.setBounds(new ResourcePosition(
            "AlignmentProfileDetailBoxPanel_side1ValueVerticalSeparator"));
        return separator;
    }

    /**
     * 【1面】のラベルを生成します。
     *
     * @return 【1面】タイトルラベルコンポーネント
     */
    private MLabel createSide1ColumnLabel() {
        // The column header is built with new MLabel directly, not through createLabel. It
        // therefore skips the empty border and top alignment that the title labels receive.
        MLabel label = new MLabel("AlignmentProfileDetailBoxPanel_side1ColumnLabel");
        return label;
    }

    /**
     * 【1面】のヘッダ下のコンポーネントの左右を区切る横のセパレーターのJSeparatorコンポーネントを生成します。
     *
     * @return 水平セパレータコンポーネント
     */
    private JSeparator createSide1TitleHorizontalSeparator() {
        // The name string is used exactly as written. Any code that looks this separator up by
        // name has to match that spelling.
        JSeparator separator = new JSeparator(JSeparator.HORIZONTAL);
        separator.setName("HolizontalSeparator");
        separator.setBounds(new ResourcePosition(
            "AlignmentProfileDetailBoxPanel_side1TitleHorizontalSeparator"));
        return separator;
    }

    /**
     * 詳細情報の単項目の値ラベルコンポーネントのJLabelを生成します。
     *
     * @return 値ラベルコンポーネント
     */
    private MLabel createValue() {
        // No resource key is passed, so the label has no text until updateValues sets it. It
        // starts with the secondary font, which setForeground later keeps for values that equal
        // the default.
        MLabel label = new MLabel();
        label.setBorder(BorderFactory.createEmptyBorder()); // 枠線なし
        label.setVerticalAlignment(JLabel.TOP); // 上詰め
        label.setFont(new ResourceMFont("Standard_Label_Secondary_Label"));
        return label;
    }

    /**
     * 1面の詳細に表示される「レジの長さ」の値表示用ラベルを生成します。
     *
     * @return 「レジの長さ」値表示用ラベルコンポーネント
     */
    private MLabel createSide1ValueLeadRegistrationLabel() {
        // Each value label gets its bounds from its own ResourcePosition key. Moving a value on
        // screen therefore means changing its resource entry, not this code.
        MLabel label = createValue();
        label.setBounds(new ResourcePosition(
            "AlignmentProfileDetailBoxPanel_side1ValueLeadRegistrationLabel"));
        return label;
    }

    /**
     * 1面の詳細に表示される「サイドレジ」の値表示用ラベルを生成します。
     *
     * @return 「サイドレジ」値表示用ラベルコンポーネント
     */
    private MLabel createSide1ValueSideRegistrationLabel() {
        MLabel label = createValue();
        label.setBounds(new ResourcePosition(
            "AlignmentProfileDetailBoxPanel_side1ValueSideRegistrationLabel"));
        return label;
    }

    /**
     * １面の詳細に表示される「直角度」の値表示用ラベルを生成します。
     *
     * @return 「直角度」値表示用ラベルコンポーネント
     */
    private MLabel createSide1ValuePerpendicularityLabel() {
        MLabel label = createValue();
        label.setBounds(new ResourcePosition(
            "AlignmentProfileDetailBoxPanel_side1ValuePerpendicularityLabel"));
        return label;
    }

    /**
     * 1面の詳細に表示される「斜行」の値表示用ラベルを生成します。
     *
     * @return 「斜行」値表示用ラベルコンポーネント
     */
    private MLabel createSide1ValueSkewLabel() {
        MLabel label = createValue();
        label.setBounds(new ResourcePosition(
            "AlignmentProfileDetailBoxPanel_side1ValueSkewLabel"));
        return label;
    }

    /**
     * １面の詳細に表示される「トラッピングL」の値表示用ラベルを生成します。
     *
     * @return 「トラッピングL」値表示用ラベルコンポーネント
     */
    private MLabel createSide1ValueTrappingHeightLabel() {
        MLabel label = createValue();
        label.setBounds(new ResourcePosition(
            "AlignmentProfileDetailBoxPanel_side1ValueTrappingHeightLabel"));
        return label;
    }

    /**
     * １面の詳細に表示される「×1」の値表示用ラベルを生成します。
     *
     * @return 「×1」値表示用ラベルコンポーネント
     */
    private MLabel createSide1ValueTrappingWidthLabel() {
        MLabel label = createValue();
        label.setBounds(new ResourcePosition(
            "AlignmentProfileDetailBoxPanel_side1ValueTrappingWidthLabel"));
        return label;
    }

    /**
     * 【2面】の値コンポーネントの左右を区切る縦のセパレーターのJSeparatorコンポーネントを生成します。
     *
     * @return 垂直セパレータコンポーネント
     */
    private JSeparator createSide2ValueVerticalSeparator() {
        // This is the side 2 counterpart of createSide1ValueVerticalSeparator. It differs only in
        // its resource key.
        JSeparator separator = new JSeparator(JSeparator.VERTICAL);
        separator.setName("VerticalSeparator");
        separator.setBounds(new ResourcePosition(
            "AlignmentProfileDetailBoxPanel_side2ValueVerticalSeparator"));
        return separator;
    }

    /**
     * 【2面】のラベルを生成します。
     *
     * @return 【2面】タイトルラベルコンポーネント
     */
    private MLabel createSide2ColumnLabel() {
        MLabel label = new MLabel("AlignmentProfileDetailBoxPanel_side2ColumnLabel");
        return label;
    }

    /**
     * 【2面】のヘッダ下のコンポーネントの左右を区切る横のセパレーターのJSeparatorコンポーネントを生成します。
     *
     * @return 水平セパレータコンポーネント
     */
    private JSeparator createSide2TitleHorizontalSeparator() {
        JSeparator separator = new JSeparator(JSeparator.HORIZONTAL);
        separator.setName("HolizontalSeparator");
        separator.setBounds(new ResourcePosition(
            "AlignmentProfileDetailBoxPanel_side2TitleHorizontalSeparator"));
        return separator;
    }

    /**
     * 2面の詳細に表示される「レジの長さ」の値表示用ラベルを生成します。
     *
     * @return 「レジの長さ」値表示用ラベルコンポーネント
     */
    private MLabel createSide2ValueLeadRegistrationLabel() {
        // Side 2 value labels are built the same way as side 1 and are filled from PrintType.SIDE2
        // in updateValues.
        MLabel label = createValue();
        label.setBounds(new ResourcePosition(
            "AlignmentProfileDetailBoxPanel_side2ValueLeadRegistrationLabel"));
        return label;
    }

    /**
     * 2面の詳細に表示される「サイドレジ」の値表示用ラベルを生成します。
     *
     * @return 「サイドレジ」値表示用ラベルコンポーネント
     */
    private MLabel createSide2ValueSideRegistrationLabel() {
        MLabel label = createValue();
        label.setBounds(new ResourcePosition(
            "AlignmentProfileDetailBoxPanel_side2ValueSideRegistrationLabel"));
        return label;
    }

    /**
     * 2面の詳細に表示される「直角度」の値表示用ラベルを生成します。
     *
     * @return 「直角度」値表示用ラベルコンポーネント
     */
    private MLabel createSide2ValuePerpendicularityLabel() {
        MLabel label = createValue();
        label.setBounds(new ResourcePosition(
            "AlignmentProfileDetailBoxPanel_side2ValuePerpendicularityLabel"));
        return label;
    }

    /**
     * 2面の詳細に表示される「斜行」の値表示用ラベルを生成します。
     *
     * @return 「斜行」値表示用ラベルコンポーネント
     */
    private MLabel createSide2ValueSkewLabel() {
        MLabel label = createValue();
        label.setBounds(new ResourcePosition(
            "AlignmentProfileDetailBoxPanel_side2ValueSkewLabel"));
        return label;
    }

    /**
     * 2面の詳細に表示される「トラッピングL」の値表示用ラベルを生成します。
     *
     * @return 「トラッピングL」値表示用ラベルコンポーネント
     */
    private MLabel createSide2ValueTrappingHeightLabel() {
        MLabel label = createValue();
        label.setBounds(new ResourcePosition(
            "AlignmentProfileDetailBoxPanel_side2ValueTrappingHeightLabel"));
        return label;
    }

    /**
     * 2面の詳細に表示される「×1」の値表示用ラベルを生成します。
     *
     * @return 「×1」値表示用ラベルコンポーネント
     */
    private MLabel createSide2ValueTrappingWidthLabel() {
        MLabel label = createValue();
        label.setBounds(new ResourcePosition(
            "AlignmentProfileDetailBoxPanel_side2ValueTrappingWidthLabel"));
        return label;
    }

    /**
     * コメントスクロールペインコンポーネントJScrollPaneを生成します。
     *
     * @return コメントスクロールペインコンポーネントJScrollPane
     *
     */
    private JScrollPane createCommentScrollPane() {
        // The viewport wraps commentArea. With horizontal scrolling disabled and line wrap on,
        // long comments grow downward and the vertical bar appears only when they overflow the
        // pane's bounds.
        JScrollPane pane = new JScrollPane();
        pane.setBorder(BorderFactory.createEmptyBorder()); // 枠線なし
        pane.setName("TextareaScrollPane");
        pane.setBounds(new ResourcePosition(
            "AlignmentProfileDetailBoxPanel_commentScrollPane"));
        pane.setHorizontalScrollBarPolicy(
            JScrollPane.HORIZONTAL_SCROLLBAR_NEVER); //テキスト折り返しに合わせてHORIZONTALは出さない
        pane.setVerticalScrollBarPolicy(
            JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED); //テキスト量に合わせて出す

        // The text area is assigned to the field inside this factory, not in initializeComponents,
        // so it exists only after createCommentScrollPane has run.
        commentArea = new MTextArea();
        //プロパティ設定
        commentArea.setName("TextareaField");
        commentArea.setWrapStyleWord(true); //単語単位で折り返し
        commentArea.setLineWrap(true); //折り返し時は文字単位で限界に達した時に折り返し
        // The font is taken from the same resource key that getFormatCommentString later uses as
        // the format pattern for the displayed comment.
        commentArea.setFont(new ResourceMString(
            "AlignmentProfileDetailBoxPanel_commentTextArea").getMFont()); // 折り返しの長さを決定するフォントを設定

        // CommentDocument receives the area itself along with the limit of 256.
        commentArea.setDocument(new CommentDocument(256, commentArea)); // 入力可能な文字数を制限するためのドキュメント
        // The ESC handling is registered only on the comment area, so it reacts only while that
        // area has keyboard focus.
        commentArea.addKeyListener(new EscapeKeyListener()); // [ESC]でダイアログクローズ

        // Losing focus is one of the two triggers for saving the comment. The other is the
        // writeComment call at the start of updateData.
        commentArea.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                writeComment(); // フォーカス外れたらコメント情報を書き込む
            }
        });
        pane.getViewport().setView(commentArea);
        return pane;
    }

    /**
     * コメント欄に入力された情報を書き込むメソッド。
     *
     * フォーカス外れたらコメント情報を書き込み、プロファイル更新イベントを発行する。
     */
    private void writeComment() {
        // 何も変更がないとき、ファイルは書き込まない。
        if (oldComment.equals(commentArea.getText())) {
            return;
        }

        try {
            // 編集前と内容が違うとき、コメントを自動的に保存する
            WriteableAlignmentFile writeableAlignment = alignment.getWriteableAlignment();
            writeableAlignment.setComment(commentArea.getText());
            // The new comment is set on the writeable copy before write() is called, so the saved
            // file carries the edited text together with the existing settings.
            writeableAlignment.write();

            // 書き込みの完了後、更新イベントを発行する。
            ProfileKit.fireUpdateAlignmentProfileDocumentEvent("");
        }
        // ファイル名が不正である
        catch (IllegalResourceNameException e) {
            // An invalid resource name shows its own validation popup and returns, leaving the
            // profile windows open.
            FileValidationResourceErrorPopup.showIllegalResourceNameException();
            return;
        }
        // ファイルが存在しない
        catch (ResourceNotFoundException e) {
            // A missing file shows the save error popup with the held file's name and then closes
            // every profile window.
            ResourceErrorPopup.showSaveErrorPopup(alignment.getFileName());
            ProfileDialog.disposeAllProfileWindows();
        }
        // その他
        catch (ModelResultException e) {
            // Any other model failure is handled exactly like a missing file.
            ResourceErrorPopup.showSaveErrorPopup(alignment.getFileName());
            ProfileDialog.disposeAllProfileWindows();
        }
    }

    /**
     * The comment is saved before the alignment field is replaced, so a pending edit is written to
     * the file it was typed for. Reversing these steps would write that text into the newly
     * received file. The argument is cast to AlignmentFile, so any other type throws
     * ClassCastException.
     */
    @Override
    public void updateData(Object object) {
        // ファイル更新時にコメント情報を保存する
        writeComment();

        // データを更新する
        this.alignment = (AlignmentFile)object;
        // updateValues sets the texts and oldComment, and updateForeground sets each value label's
        // colour and font. Each call takes the same newly stored file.
        updateValues(this.alignment);
        updateForeground(this.alignment);

        // スクロールペインの初期位置は設定されたコメント情報の1行。
        commentArea.setCaretPosition(0);
    }

    /**
     * このパネルが保持しているAlignmentFileオブジェクトを返します.
     * @return AlignmentFileオブジェクト
     */
    public AlignmentFile getAlignmentFile() {
        // This returns the file set by the most recent updateData, or null before the first call.
        return this.alignment;
    }

    /**
     * 値ラベルコンポーネントを更新します。
     *
     * @param alignment
     *            アライメントクラスのオブジェクト
     */
    private void updateValues(AlignmentFile alignment) {
        // 1面
        side1ValueLeadRegistration.setText(getFormatPoint1String(alignment.getLeadRegistration(PrintType.SIDE1)));
        side1ValueSideRegistration.setText(getFormatPoint1String(alignment.getSideRegistration(PrintType.SIDE1)));
        side1ValuePerpendicularity.setText(getFormatPoint1String(alignment.getPerpendicularity(PrintType.SIDE1)));
        side1ValueSkew.setText(getFormatPoint1String(alignment.getSkew(PrintType.SIDE1)));
        // Trapping values use the 0.025 step and three decimals. For example, 4 × 0.025 gives
        // "0.100", and 41 gives 1.025, shown as "1.025".
        side1ValueTrappingHeight.setText(getFormatPoint3String(alignment.getTrappingHeight(PrintType.SIDE1)));
        side1ValueTrappingWidth.setText(getFormatPoint3String(alignment.getTrappingWidth(PrintType.SIDE1)));

        // 2面
        side2ValueLeadRegistration.setText(getFormatPoint1String(alignment.getLeadRegistration(PrintType.SIDE2)));
        side2ValueSideRegistration.setText(getFormatPoint1String(alignment.getSideRegistration(PrintType.SIDE2)));
        side2ValuePerpendicularity.setText(getFormatPoint1String(alignment.getPerpendicularity(PrintType.SIDE2)));
        side2ValueSkew.setText(getFormatPoint1String(alignment.getSkew(PrintType.SIDE2)));
        side2ValueTrappingHeight.setText(getFormatPoint3String(alignment.getTrappingHeight(PrintType.SIDE2)));
        side2ValueTrappingWidth.setText(getFormatPoint3String(alignment.getTrappingWidth(PrintType.SIDE2)));

        // コメント
        oldComment = alignment.getComment();
        commentArea.setText(getFormatCommentString(alignment.getComment()));
    }

    /**
     * 文字の色をセットします。
     *
     * @param alignment
     *            アライメントクラスのオブジェクト
     */
    private void updateForeground(AlignmentFile alignment) {
        // デフォルトのアライメントクラスを生成（比較用）
        AlignmentFile defaultAlignment = Model.getInstance().getAlignmentFileManager().createAlignment();

        // Each call passes the default and the current raw integers for the same setting and side,
        // so the comparison happens before any scaling or formatting.
        setForeground(side1ValueLeadRegistration, defaultAlignment.getLeadRegistration(PrintType.SIDE1),
            alignment.getLeadRegistration(PrintType.SIDE1));
        setForeground(side1ValueSideRegistration, defaultAlignment.getSideRegistration(PrintType.SIDE1),
            alignment.getSideRegistration(PrintType.SIDE1));
        setForeground(side1ValuePerpendicularity, defaultAlignment.getPerpendicularity(PrintType.SIDE1),
            alignment.getPerpendicularity(PrintType.SIDE1));
        setForeground(side1ValueSkew, defaultAlignment.getSkew(PrintType.SIDE1),
            alignment.getSkew(PrintType.SIDE1));
        setForeground(side1ValueTrappingHeight, defaultAlignment.getTrappingHeight(PrintType.SIDE1),
            alignment.getTrappingHeight(PrintType.SIDE1));
        setForeground(side1ValueTrappingWidth, defaultAlignment.getTrappingWidth(PrintType.SIDE1),
            alignment.getTrappingWidth(PrintType.SIDE1));

        setForeground(side2ValueLeadRegistration, defaultAlignment.getLeadRegistration(PrintType.SIDE2),
            alignment.getLeadRegistration(PrintType.SIDE2));
        setForeground(side2ValueSideRegistration, defaultAlignment.getSideRegistration(PrintType.SIDE2),
            alignment.getSideRegistration(PrintType.SIDE2));
        setForeground(side2ValuePerpendicularity, defaultAlignment.getPerpendicularity(PrintType.SIDE2),
            alignment.getPerpendicularity(PrintType.SIDE2));
        setForeground(side2ValueSkew, defaultAlignment.getSkew(PrintType.SIDE2),
            alignment.getSkew(PrintType.SIDE2));
        setForeground(side2ValueTrappingHeight, defaultAlignment.getTrappingHeight(PrintType.SIDE2),
            alignment.getTrappingHeight(PrintType.SIDE2));
        setForeground(side2ValueTrappingWidth, defaultAlignment.getTrappingWidth(PrintType.SIDE2),
            alignment.getTrappingWidth(PrintType.SIDE2));
    }

    /**
     * ラベルの文字色をセットします。
     *
     * @param label
     *            値ラベルコンポーネント
     * @param defaultValue
     *            デフォルトのアライメント設定値
     * @param value
     *            カレントのアライメント設定値
     */
    private void setForeground(MLabel label, int defaultValue, int value) {
        // The comparison is exact on raw integers. For example, a default of 0 and a value of 1
        // (shown as "0.1") turns the label blue with the primary font, while equal values get
        // black with the secondary font. This also resets a label that was blue for the previous
        // file.
        if (defaultValue == value) {
            label.setForeground(XeroxThemeColors.BLACK); // デフォルトと同一の場合は黒
            label.setFont(new ResourceMFont("Standard_Label_Secondary_Label"));
        } else {
            label.setForeground(Color.BLUE); // デフォルトと異なる場合は青
            label.setFont(new ResourceMFont("Standard_Label_Primary_Label"));
        }
    }

    /**
     * リソースラベルにフォーマットされたコメント文字列を生成します。
     *
     * @param value
     *            設定ファイルから読み込んだコメント文字列
     * @return フォーマットされたコメント文字列
     */
    private MString getFormatCommentString(String value) {
        // The raw comment is wrapped as a fixed string and inserted into the resource pattern, so
        // the text shown in the area follows that pattern.
        ResourceMString resource = new ResourceMString("AlignmentProfileDetailBoxPanel_commentTextArea");
        MString[] argument = {
                new FixMString(value)
        };
        return new FormattedCompositeMString(resource, argument);
    }

    /**
     * リソースラベルにフォーマットされた「mm」の単位の文字列を生成します。
     *
     * @param value
     *            設定ファイルから読み込んだ整数値
     * @return フォーマットされた「mm」の単位の文字列
     */
    private MString getFormatPoint1String(int value) {
        // The scaled number is formatted first and then inserted into the millimetre resource
        // pattern, which supplies the unit.
        ResourceMString resource = new ResourceMString("AlignmentProfileDetailBoxPanel_valueCommonMMLabel");
        MString[] argument = {
                new FixMString(formatPoint1.format(value * unitPoint1))
        };
        return new FormattedCompositeMString(resource, argument);
    }

    /**
     * リソースラベルにフォーマットされた「%」の単位の文字列を生成します。
     *
     * @param value
     *            設定ファイルから読み込んだ整数値
     * @return フォーマットされた「%」の単位の文字列
     */
    private MString getFormatPoint3String(int value) {
        // Same as the millimetre variant, but with the 0.025 step, three decimals and the percent
        // resource pattern.
        ResourceMString resource = new ResourceMString("AlignmentProfileDetailBoxPanel_valueCommonPercentLabel");
        MString[] argument = {
                new FixMString(formatPoint3.format(value * unitPoint3))
        };
        return new FormattedCompositeMString(resource, argument);
    }

    /**
     * このパネルでESCキーを押下したときのアクションを行います。 <br/>
     * ダイアログでのアライメント設定詳細を閉じる
     */
    private class EscapeKeyListener extends KeyAdapter {
        @Override
        public void keyPressed(KeyEvent e) {
            // Only VK_ESCAPE is handled. Every other key is left to the text area's normal
            // processing.
            if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                // [ESC]でキャンセル動作
                doCancelAction();
            }
        }
    }

    /**
     * 当キーリスナを登録したコンポーネントでESCキーが押下された場合のアクションを行います。 <br/>
     * ダイアログを閉じます。
     */
    private void doCancelAction() {
        // Closing goes through ProfileDialog's static action. No comment write is made on this
        // path itself.
        ProfileDialog.doCloseAction(); // ダイアログを閉じる
    }
}
