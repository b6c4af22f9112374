/*
 * A dashboard button that shows one tray's paper status: a tray number label, a paper image, the
 * stock name, size, type, weight, coating and color. The constructor stores the tray number first,
 * then wires a click handler that opens the tray properties dialog and a tray-status listener, and
 * finally builds the child labels. Each label's position and size come from a resource key. Every
 * tray event reaches every button, but a button ignores events for other trays and otherwise runs
 * updateTrayStatus. That method re-reads the tray through TrayUtils in each update step, then
 * shows, hides or re-texts the labels.
 */
package ui.view.product.dashboard.traystatus;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.Stock.PaperType;
import ui.model.Tray;
import ui.model.Tray.TrayNo;
import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.framework.multilanguage.components.FormattedCompositeMString;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.translationlayer.stock.StockSetupUtils;
import ui.view.product.core.translationlayer.tray.TrayUtils;
import ui.view.product.stock.SVGStockImageCreater;
import ui.view.product.trayproperties.TrayPropertiesManager;

/**
 * トレイ状態表示のためのボタン。ボタンを押すとトレイプロパティのダイアログが開く
 *
 */

public class TrayStatusButton extends MButton
{
    private static final long serialVersionUID = 1L;

    private static Log log = LogFactory.getLog(TrayStatusButton.class);

    /**
     * Set once in the constructor and never reassigned. Both the click handler and the status
     * listener read it. The listener compares it by reference against each event's tray number.
     */
    private TrayNo trayNo;

    private MLabel trayNoLabel = null;
    private JLabel paperImageLabel = null;
    /**
     * Protected, unlike the other labels, so subclasses can reach the stock name label directly.
     */
    protected MLabel stockNameLabel = null;
    private MLabel paperSizeLabel = null;
    private MLabel paperTypeLabel = null;
    private MLabel weightLabel = null;
    private MLabel coatedLabel = null;
    private MLabel paperColorLabel = null;

    /**
     * コンストラクタ
     *
     * @param no トレイ番号
     */
    public TrayStatusButton(TrayNo no)
    {
        super();

        // Assigned before the listeners are added and before getTrayNoString runs in
        // initializeComponents, because both read this field.
        trayNo = no;

        // ボタンの大きさを再設定
        setSize(new ResourcePosition("MainWindow_trayButton").getSize());
        // With no layout manager, each child keeps the bounds set from its ResourcePosition. A
        // layout manager would recompute those bounds.
        setLayout(null);

        // クリックで、トレイプロパティを表示する
        addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                log.debug("Button Pressed" + trayNo);
                // Looks up the properties object for this button's tray through the singleton
                // manager on every click, rather than caching it.
                TrayPropertiesManager.getInstance().getTrayProperties(getTrayNo()).openDialog(false);
            }
        });

        addTrayListeners(); // トレイ状態のイベントを受け取り、表示更新する。

        // コンポーネントを作成して配置する。
        initializeComponents();

    }

    /**
     * トレイの状態変化を受けて自分のGUI値を更新するリスナーを登録する
     */
    private void addTrayListeners()
    {
        // トレイの状態が変化したら、表示更新する。
        TrayUtils.addTrayStatusListener(new IViewListener()
        {

            @Override
            public void viewEventFired(ViewEvent event)
            {
                // The cast assumes only TrayViewEvent instances arrive through the tray status
                // listener. Any other ViewEvent subtype would throw ClassCastException here.
                TrayViewEvent trayEvent = (TrayViewEvent) event;

                // Filters out events for other trays, so a refresh touches only the button whose
                // tray changed.
                if (trayEvent.getTrayNo() != trayNo)
                {
                    return;
                }

                updateTrayStatus();
            }

        });

    }

    /**
     * GUI要素を作成して配置する。
     * 位置や大きさは多言語化用リソースから取得する。
     */
    protected void initializeComponents()
    {

        // add trayNoLabel
        trayNoLabel = createTrayNoLabel();
        // Swing paints earlier-added children above later ones, so this order decides stacking if
        // resource bounds overlap. Each add step is a protected hook that a subclass can override
        // to replace or drop one label.
        add(trayNoLabel);

        addPaperImageLabel();

        addStockNameLabel();

        addPaperSizeLabel();

        addPaperTypeLabel();

        addPaperWeightLabel();

        addPaperCoatedLabel();

        addPaperColorLabel();

    }

    /**
     * paperImageLabelを追加する
     */
    protected void addPaperImageLabel()
    {
        // add paperImageLabel
        paperImageLabel = createPaperImageLabel();
        add(paperImageLabel);

    }

    /**
     * stockNameLabelを追加する
     */
    protected void addStockNameLabel()
    {
        // add StockNameLabel
        stockNameLabel = createStockNameLabel();
        add(stockNameLabel);

    }

    /**
     * paperSizeLabelを追加する
     */
    protected void addPaperSizeLabel()
    {
        // add PaperSizeLabel
        paperSizeLabel = createPaperSizeLabel();
        add(paperSizeLabel);

    }

    /**
     * paperTypeLabelを追加する
     */
    protected void addPaperTypeLabel()
    {
        // add PaperTypeLabel
        paperTypeLabel = createPaperTypeLabel();
        add(paperTypeLabel);

    }

    /**
     * weightLabelを追加する
     */
    protected void addPaperWeightLabel()
    {
        // add weightLabel
        weightLabel = createPaperWeightLabel();
        add(weightLabel);

    }

    /**
     * coatedLabelを追加する
     */
    protected void addPaperCoatedLabel()
    {
        // add CoatedLabel
        coatedLabel = createPaperCoatedLabel();
        add(coatedLabel);

    }

    /**
     * paperColorLabelを追加する
     */
    protected void addPaperColorLabel()
    {
        // add paperColorLabel
        paperColorLabel = createPaperColorLabel();
        add(paperColorLabel);
    }

    /**
     * トレイ番号表示用のリソースIDを取得する。
     *
     * @return リソースID（該当するものが無い場合はnull）
     */
    private String getTrayNoString()
    {
        // Maps each fixed tray to its own label resource ID. All interposer trays share one ID,
        // and any other tray number yields null.
        if (trayNo == TrayNo.TRAY1)
            return "MainWindow_trayNoLabelTray1";
        else if (trayNo == TrayNo.TRAY2)
            return "MainWindow_trayNoLabelTray2";
        else if (trayNo == TrayNo.TRAY3)
            return "MainWindow_trayNoLabelTray3";
        else if (trayNo == TrayNo.HCF1_1)
            return "MainWindow_trayNoLabelHCF1_1";
        else if (trayNo == TrayNo.HCF1_2)
            return "MainWindow_trayNoLabelHCF1_2";
        else if (trayNo == TrayNo.HCF2_1)
            return "MainWindow_trayNoLabelHCF2_1";
        else if (trayNo == TrayNo.HCF2_2)
            return "MainWindow_trayNoLabelHCF2_2";
        else if (trayNo == TrayNo.MSI)
            return "MainWindow_trayNoLabelMSI";
        else if (trayNo.isInterposer())
            return "MainWindow_trayNoLabelT";
        else
            return null;
    }

    /**
     * 「トレイ番号」ラベルを作成する
     *
     * @return 生成されたラベル
     */
    private MLabel createTrayNoLabel()
    {
        final MLabel label = new MLabel();

        // The resource ID alone sets the initial text. For interposer trays, updateTrayNo later
        // replaces it with a formatted string.
        label.setMID(getTrayNoString());

        // Location and size are read from the same resource key through two separate
        // ResourcePosition instances.
        label.setLocation(new ResourcePosition("MainWindow_trayNoLabel").getLocation());
        label.setSize(new ResourcePosition("MainWindow_trayNoLabel").getSize());
        label.setHorizontalAlignment(SwingConstants.CENTER);

        return label;
    }

    /**
     * 「紙イメージ」表示用ラベルを作成する
     *
     * @return 生成されたラベル
     */

    private JLabel createPaperImageLabel()
    {
        // A plain JLabel is enough here because it only ever carries an icon, which
        // updatePaperImage sets.
        final JLabel label = new JLabel();
        label.setLocation(new ResourcePosition("MainWindow_paperImageLabel").getLocation());
        label.setSize(new ResourcePosition("MainWindow_paperImageLabel").getSize());
        return label;
    }

    /**
     * 「ストックネーム」表示用ラベルを作成する
     *
     * @return 生成されたラベル
     */
    private MLabel createStockNameLabel()
    {
        // Created with no text; updateStockName fills it on the first status update.
        final MLabel label = new MLabel();
        label.setLocation(new ResourcePosition("MainWindow_stockNameLabel").getLocation());
        label.setSize(new ResourcePosition("MainWindow_stockNameLabel").getSize());
        return label;
    }

    /**
     * 「サイズ」表示用ラベルを作成する
     *
     * @return 生成されたラベル
     */
    private MLabel createPaperSizeLabel()
    {
        final MLabel label = new MLabel();
        label.setLocation(new ResourcePosition("MainWindow_paperSizeLabel").getLocation());
        label.setSize(new ResourcePosition("MainWindow_paperSizeLabel").getSize());
        return label;
    }

    /**
     * 「用紙種類」表示用ラベルを作成する
     *
     * @return 生成されたラベル
     */
    private MLabel createPaperTypeLabel()
    {
        final MLabel label = new MLabel();
        label.setLocation(new ResourcePosition("MainWindow_paperTypeLabel").getLocation());
        label.setSize(new ResourcePosition("MainWindow_paperTypeLabel").getSize());
        return label;
    }

    /**
     * 「坪量」表示用ラベルを作成する
     *
     * @return 生成されたラベル
     */
    private MLabel createPaperWeightLabel()
    {
        final MLabel label = new MLabel();
        label.setLocation(new ResourcePosition("MainWindow_weightLabel").getLocation());
        label.setSize(new ResourcePosition("MainWindow_weightLabel").getSize());
        return label;
    }

    /**
     * 「コーティング」表示用ラベルを作成する
     *
     * @return 生成されたラベル
     */
    private MLabel createPaperCoatedLabel()
    {
        final MLabel label = new MLabel();
        label.setLocation(new ResourcePosition("MainWindow_coatedLabel").getLocation());
        label.setSize(new ResourcePosition("MainWindow_coatedLabel").getSize());
        return label;
    }

    /**
     * 「色」表示用ラベルを作成する
     *
     * @return 生成されたラベル
     */
    private MLabel createPaperColorLabel()
    {
        final MLabel label = new MLabel();
        label.setLocation(new ResourcePosition("MainWindow_paperColorLabel").getLocation());
        label.setSize(new ResourcePosition("MainWindow_paperColorLabel").getSize());
        return label;
    }

    /**
     * この状態ボタンが対象とするトレイ番号を取得する
     *
     * @return トレイ番号
     */
    public TrayNo getTrayNo()
    {
        return trayNo;
    }

    /**
     * このトレイの状態更新に伴い、自分のコンポーネント群を適宜更新する
     */
    public void updateTrayStatus()
    {
        // updateButtonState runs first, so a subclass can change enablement before the labels are
        // refreshed.
        updateButtonState();

        updateTrayNo();

        updatePaperImage();

        updateStockName();

        updatePaperSize();

        updatePaperType();

        updatePaperWeight();

        updatePaperCoated();

        updatePaperColor();
    }

    /**
     * ボタンの状態を更新する。
     *
     */
    protected void updateButtonState()
    {

    }

    /**
     * ボタンと各ラベルの有効/無効を設定する。
     */
    protected void setEnabledButton(boolean enable)
    {
        // Enables or disables the button and five of its labels. coatedLabel and paperImageLabel
        // keep their current enabled state.
        setEnabled(enable);
        trayNoLabel.setEnabled(enable);
        stockNameLabel.setEnabled(enable);
        paperSizeLabel.setEnabled(enable);
        paperTypeLabel.setEnabled(enable);
        weightLabel.setEnabled(enable);
        paperColorLabel.setEnabled(enable);

    }

    /**
     * トレイ番号を更新する
     */
    protected void updateTrayNo()
    {
        // Only interposer trays get text here. The shared template "MainWindow_trayNoLabelT" is
        // filled with the number string TrayUtils returns for this particular tray. Other trays
        // keep the resource ID set at creation.
        if (trayNo.isInterposer())
        {
            trayNoLabel.setText(new FormattedCompositeMString(
                    new ResourceMString("MainWindow_trayNoLabelT"), new MString[] { new FixMString(TrayUtils
                            .getInterposerTrayNoString(trayNo)) }));

        }

    }

    /**
     * 自分のトレイの用紙画像を更新する
     */
    protected void updatePaperImage()
    {

        // Each update method fetches the tray again and checks for null and disabled on its own,
        // so no tray state is cached in the button.
        Tray tray = TrayUtils.getTray(trayNo);

        if (tray != null && tray.isEnable())
        {
            // Renders the stock image from the stock and the tray's paper orientation, passing the
            // fixed arguments 119 and 37, and wraps it as an icon.
            paperImageLabel.setIcon(new ImageIcon(SVGStockImageCreater.getImage(tray.getStock(), 119, 37, tray
                    .getPaperOrientation())));
            paperImageLabel.setVisible(true);
        }
        else
        {
            paperImageLabel.setVisible(false);

        }

    }

    /**
     * 自分のトレイのストックネーム表示を更新する
     */
    protected void updateStockName()
    {
        Tray tray = TrayUtils.getTray(trayNo);

        if (tray != null && tray.isEnable())
        {
            // Temporary stocks are drawn in blue with their own template; other stocks are drawn
            // in black. Both branches insert the stock's file name into the template and take the
            // font from that template's resource.
            if (tray.getStock().isTemporaryStock())
            {
                stockNameLabel.setForeground(Color.BLUE);
                ResourceMString string = new ResourceMString("MainWindow_stockNameLabelTemporaryStock");
                stockNameLabel.setText(new FormattedCompositeMString(string,
                        new FixMString[] { new FixMString(tray.getStock().getFileName()) }));
                stockNameLabel.setFont(string.getMFont());

            }
            else
            {
                stockNameLabel.setForeground(Color.BLACK);
                ResourceMString string = new ResourceMString("MainWindow_stockNameLabel");
                stockNameLabel.setText(new FormattedCompositeMString(string,
                        new FixMString[] { new FixMString(tray.getStock().getFileName()) }));
                stockNameLabel.setFont(string.getMFont());

            }
        }
        else
        {
            // Unlike the other labels, the stock name stays visible for a missing or disabled tray
            // and shows a disabled message. The color is reset so a blue from a previous temporary
            // stock does not remain.
            stockNameLabel.setForeground(Color.BLACK);
            stockNameLabel.setMID("MainWindow_trayDisabledLabel");

        }

    }

    /**
     * Fills the size template with the string TrayUtils derives from the stock and applies the
     * template's font. The label is hidden when the tray is null or disabled.
     */
    protected void updatePaperSize()
    {
        Tray tray = TrayUtils.getTray(trayNo);

        if (tray != null && tray.isEnable())
        {
            ResourceMString string = new ResourceMString("MainWindow_paperSizeLabel");

            paperSizeLabel.setText(new FormattedCompositeMString(string,
                    new MString[] { TrayUtils.getPaperSizeString(tray.getStock()) }));
            paperSizeLabel.setFont(string.getMFont());
            paperSizeLabel.setVisible(true);
        }
        else
        {
            paperSizeLabel.setVisible(false);
        }
    }

    /**
     * Same pattern as the size label, using the paper type string from TrayUtils and the type
     * template's font.
     */
    protected void updatePaperType()
    {
        Tray tray = TrayUtils.getTray(trayNo);

        if (tray != null && tray.isEnable())
        {
            ResourceMString string = new ResourceMString("MainWindow_paperTypeLabel");
            paperTypeLabel.setText(new FormattedCompositeMString(string,
                    new MString[] { TrayUtils.getPaperTypeString(tray.getStock()) }));
            paperTypeLabel.setFont(string.getMFont());
            paperTypeLabel.setVisible(true);

        }
        else
        {
            paperTypeLabel.setVisible(false);
        }

    }

    /**
     * Shows the weight only for an enabled tray whose paper type is neither TRANSPARENCY nor TACK.
     * In every other case the label is hidden.
     */
    protected void updatePaperWeight()
    {
        Tray tray = TrayUtils.getTray(trayNo);

        if (tray != null && tray.isEnable())
        {
            // 透明紙、タックは坪量非表示にする
            if (tray.getStock().getPaperType() != PaperType.TRANSPARENCY
                    && tray.getStock().getPaperType() != PaperType.TACK)
            {

                ResourceMString string = new ResourceMString("MainWindow_weightLabel");
                // The weight is turned into text by string concatenation, so a weight of 80 is
                // inserted into the template as "80".
                weightLabel.setText(new FormattedCompositeMString(string,
                        new FixMString[] { new FixMString("" + tray.getStock().getPaperWeight()) }));
                weightLabel.setFont(string.getMFont());
                weightLabel.setVisible(true);
            }
            else
            {
                weightLabel.setVisible(false);
            }
        }
        else
        {
            weightLabel.setVisible(false);
        }
    }

    /**
     * Hides the coating label for TRANSPARENCY, FILM, TACK and TRANSFER paper types, and for a
     * missing or disabled tray. Otherwise it shows the coating string from TrayUtils.
     */
    protected void updatePaperCoated()
    {
        Tray tray = TrayUtils.getTray(trayNo);

        if (tray != null && tray.isEnable())
        {
            PaperType type = tray.getStock().getPaperType();

            // 透明紙、フィルム、タック、転写、の場合はコーティング非表示
            if (type == PaperType.TRANSPARENCY)
            {
                coatedLabel.setVisible(false);
            }
            else if (type == PaperType.FILM || type == PaperType.TACK || type == PaperType.TRANSFER)
            {
                coatedLabel.setVisible(false);
            }
            else
            {
                ResourceMString string = new ResourceMString("MainWindow_coatedLabel");
                coatedLabel.setText(new FormattedCompositeMString(string,
                        new MString[] { TrayUtils.getCoatingTypeString(tray.getStock()) }));
                coatedLabel.setFont(string.getMFont());
                coatedLabel.setVisible(true);
            }
        }
        else
        {
            coatedLabel.setVisible(false);
        }
    }

    /**
     * Public, unlike the other per-label updates, so code outside the class can refresh only the
     * color label.
     */
    public void updatePaperColor()
    {
        Tray tray = TrayUtils.getTray(trayNo);

        if (tray != null && tray.isEnable())
        {
            ResourceMString string = new ResourceMString("MainWindow_paperColorLabel");
            paperColorLabel.setText(new FormattedCompositeMString(string,
                    new MString[] { TrayUtils.getPaperColorString(tray.getStock()) }));
            paperColorLabel.setFont(string.getMFont());
            paperColorLabel.setVisible(true);

        }
        else
        {
            paperColorLabel.setVisible(false);
        }
    }

    /**
     * 「坪量」表示ラベルを有効/無効にする。
     * 無効の時はラベルの色を変更する。
     */
    protected void setWeightLabelEnabled(boolean enabled)
    {
        // Changes only the foreground color and never calls setEnabled. Black is used when
        // enabled; the disabled color comes from StockSetupUtils for this label.
        if (enabled)
        {
            weightLabel.setForeground(Color.BLACK);
        }
        else
        {
            weightLabel.setForeground(StockSetupUtils.getLabelDisableColor(weightLabel));
        }
    }

    /**
     * Adds nothing beyond the superclass behavior.
     */
    @Override
    public void updateContents()
    {
        super.updateContents();
    }

}
