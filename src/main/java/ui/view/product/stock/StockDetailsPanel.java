/*
 * Shows the properties of one paper stock in a fixed-position Swing panel: a 48-pixel preview
 * image, a column of localized label rows, a read-only comment area and a long-edge/short-edge
 * feed choice. Callers normally pass a stock and a tray to update. It refreshes each row through
 * its own update method, settles which feed buttons are shown, enabled and selected, and then
 * redraws the preview. The preview depends on state kept between calls: the last paper size and
 * color, the selected feed button and an optional forced direction. Selecting either feed button
 * also redraws the preview through its item listener, and changeTrayEnable swaps the rows for a
 * single tray-disabled message.
 */
package ui.view.product.stock;

import java.awt.Color;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import ui.model.PaperColorFile;
import ui.model.PaperSize;
import ui.model.PaperSize.AvailablePaperDirection;
import ui.model.Stock;
import ui.model.Stock.CoatingType;
import ui.model.Stock.DrilledType;
import ui.model.Stock.GrainType;
import ui.model.Stock.PaperSizeUnit;
import ui.model.Stock.PaperType;
import ui.model.Tray.PaperDirection;
import ui.model.Tray.TrayNo;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.framework.multilanguage.components.FormattedCompositeMString;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.multilanguage.components.MRadioButton;
import ui.view.product.core.multilanguage.components.MTextArea;
import ui.view.product.core.multilanguage.components.MTitledBorder;
import ui.view.product.core.translationlayer.stock.StockUtils;
import ui.view.product.core.translationlayer.tray.TrayUtils;

public class StockDetailsPanel extends JPanel
{

	private static final long serialVersionUID = 1L;

	/**
	 * Stays null until setTitle is called, so the panel has no border before then.
	 */
	private MTitledBorder titledBorder = null;
	/**
	 * These components are built in field initializers, which run before the constructor body, so
	 * they already exist when the constructor adds them.
	 */
	private JLabel stockImageLabel = createStockImageLabel();
	private MLabel stockNameLabel = createStockNameLabel();
	private MLabel paperSizeLabel = createPaperSizeLabel();
	private MLabel paperTypeLabel = createPaperTypeLabel();
	private MLabel coatingLabel = createCoatingLabel();
	private MLabel modulusLabel = createModulusLabel();
	private MLabel holePuchedLabel = createHolePunchedLabel();
	private MLabel paperColorLabel = createPaperColorLabel();
	private MLabel paperWeightLabel = createPaperWeightLabel();
	private MLabel grainLabel = createGrainLabel();
	private MLabel commentLabel = createCommentLabel();
	private MTextArea commentTextArea = createCommentTextArea();
	private MLabel trayDisabledLabel = createTrayDisabledLabel();
	/**
	 * Created in the constructor because it wraps commentTextArea, which must already exist by
	 * then.
	 */
	private JScrollPane commentScrollPane = null;
	/**
	 * Assigned by createFeedButtons in the constructor; both button fields are null until then.
	 */
	private MRadioButton longEdgeFeedRadioButton = null;
	private MRadioButton shortEdgeFeedRadioButton = null;

	/**
	 * Hold the last paper size and color given to updatePaperSize and updatePaperColor.
	 * updateStockImage draws from these fields, so the preview starts as A4 white until a stock is
	 * shown.
	 */
	private PaperSize paperSize = PaperSize.PAPERSIZE_A4;
	private DrilledType drilledType = DrilledType.NONE;
	private PaperColorFile paperColor = Stock.PRESET_WHITE;

	/**
	 * Hold the caller's choices from setFeedVisible and setCommentVisible, so changeTrayEnable
	 * does not reveal a section the caller hid.
	 */
	private boolean feedVisible = true;
	private boolean commentVisible = true;
	/**
	 * While this is false, updateFeedDirection does nothing and the feed buttons keep their
	 * current state.
	 */
	private boolean paperDirectionEnable = false;
	
	/**
	 * When this is non-null, updateStockImage draws this direction instead of the one from the
	 * selected button.
	 */
	private PaperDirection forceDisplayPaperDirection = null;
	
	public StockDetailsPanel()
	{
		// With a null layout, each child is placed only by the bounds it is given, and nothing is
		// resized or moved automatically.
		this.setLayout(null);

		add(stockImageLabel);
		add(stockNameLabel);
		add(paperSizeLabel);
		add(paperTypeLabel);
		add(coatingLabel);
		add(modulusLabel);
		add(holePuchedLabel);
		add(paperColorLabel);
		add(paperWeightLabel);
		add(grainLabel);

		add(commentLabel);

		commentScrollPane = createCommentScrollPane(commentTextArea);
		add(commentScrollPane);

		// Must run before the two add calls below, because it assigns the button fields. Its
		// initial selection of the long-edge button fires that button's item listener, so an A4
		// white long-edge preview is drawn during construction.
		createFeedButtons();
		add(longEdgeFeedRadioButton);
		add(shortEdgeFeedRadioButton);

		// Hidden at first; changeTrayEnable shows it in place of the other components.
		add(trayDisabledLabel);
	}

	private MLabel createTrayDisabledLabel()
	{
		MLabel lbl = new MLabel("StockDetailsPanel_trayDisabledLabel");
		lbl.setVisible(false);
		// The label has not been laid out yet, so its width is zero and the tooltip is attached
		// whenever its preferred width is positive.
		updateTooltip(lbl, new ResourceMString("StockDetailsPanel_trayDisabledLabel"));
		return lbl;
	}

	/**
	 * Only stores the flag; it takes effect on the next updateFeedDirection or update call.
	 */
	public void setPaperDirectionEnabled(boolean enable)
	{
		paperDirectionEnable = enable;
	}

	public MTextArea getCommentTextArea()
	{
		return commentTextArea;
	}

	public MRadioButton getLongEdgeFeedRadioButton()
	{
		return longEdgeFeedRadioButton;
	}

	public MRadioButton getShortEdgeFeedRadioButton()
	{
		return shortEdgeFeedRadioButton;
	}

	/**
	 * Any state other than the long-edge button being selected reads as short-edge feed, including
	 * neither button being selected.
	 */
	public PaperDirection getSelectedPaperDirection()
	{
		return longEdgeFeedRadioButton.isSelected()
			? PaperDirection.LEF : PaperDirection.SEF;
	}

	/**
	 * Builds a new border on each call, replacing any earlier one, and applies the title's own
	 * font to it.
	 */
	public void setTitle(ResourceMString title)
	{
		titledBorder = createTitledBorder(title);
		titledBorder.setTitleFont(title.getMFont());
		this.setBorder(titledBorder);
	}

	/**
	 * The flag is kept so that later changeTrayEnable calls honor it.
	 */
	public void setCommentVisible(boolean visible)
	{
		commentVisible = visible;
		commentLabel.setVisible(visible);
		commentScrollPane.setVisible(visible);
	}

	public void setFeedVisible(boolean visible)
	{
		feedVisible = visible;
		longEdgeFeedRadioButton.setVisible(visible);
		shortEdgeFeedRadioButton.setVisible(visible);
	}

	/**
	 * Sets the full value as a tooltip only when the label is narrower than its preferred width,
	 * that is, when its text is cut off. For example, a label 120 pixels wide whose text needs 150
	 * gets the tooltip, while one 200 pixels wide has it cleared to null. The check uses the
	 * current width, so it is only as accurate as the last layout.
	 */
	private void updateTooltip(MLabel mLabel, MString tooltip) {
		if(mLabel.getWidth() < mLabel.getPreferredSize().getWidth()) {
			mLabel.setTooltipText(tooltip);
		} else {
			mLabel.setTooltipText(null);
		}
	}
	
	private MTitledBorder createTitledBorder(MString title)
	{
		MTitledBorder titleborder = new MTitledBorder(title);
		titleborder.setBorder(BorderFactory.createEtchedBorder());
		titleborder.setTitleColor(Color.BLACK);
		return titleborder;
	}

	private JLabel createStockImageLabel()
	{
		JLabel imageLabel = new JLabel();
		imageLabel.setBounds(new ResourcePosition("StockDetailsPanel_stockImageLabel"));
		return imageLabel;
	}

	public void updateStockImage()
	{
		// A forced display direction takes precedence over the selected feed direction.
		PaperDirection drawableDirection = null;
		if (forceDisplayPaperDirection != null)
		{
			drawableDirection = forceDisplayPaperDirection;
		}
		else
		{
			drawableDirection = getSelectedPaperDirection();
		}
		
		// Renders the stored paperSize and paperColor at 48 by 48 pixels; each call replaces the
		// old icon with a new one.
		stockImageLabel.setIcon(new ImageIcon(SVGStockImageCreater.getImage(paperSize, paperColor, 48, 48, drawableDirection)));
	}

	private MLabel createStockNameLabel()
	{
		MLabel mLabel = new MLabel("StockDetailsPanel_stockNameLabel");
		return mLabel;
	}

	/**
	 * Fills the resource's format pattern with the raw stock name, which is not translated; the
	 * tooltip shows only the bare name.
	 */
	public void updateStockName(String stockName)
	{
		ResourceMString MStockName = new ResourceMString("StockDetailsPanel_stockNameLabel");
		stockNameLabel.setText(new FormattedCompositeMString(MStockName, new MString[]{new FixMString(stockName)}));
		stockNameLabel.setFont(MStockName.getMFont());
		updateTooltip(stockNameLabel, new FixMString(stockName));
	}

	private MLabel createPaperSizeLabel()
	{
		MLabel mLabel = new MLabel("StockDetailsPanel_paperSizeLabel");
		return mLabel;
	}

	public void updatePaperSize(PaperSize paperSize, PaperSizeUnit paperSizeUnit)
	{
		// The size is stored for the preview before the text is built; the unit only affects the
		// displayed string.
		this.paperSize = paperSize;
		ResourceMString MPaperSize = new ResourceMString("StockDetailsPanel_paperSizeLabel");
		paperSizeLabel.setText(new FormattedCompositeMString(MPaperSize, new MString[]{TrayUtils.getPaperSizeString(paperSize, paperSizeUnit)}));
		paperSizeLabel.setFont(MPaperSize.getMFont());
		updateTooltip(paperSizeLabel, TrayUtils.getPaperSizeString(paperSize, paperSizeUnit));
	}

	private MLabel createPaperTypeLabel()
	{
		MLabel mLabel = new MLabel("StockDetailsPanel_paperTypeLabel");
		return mLabel;
	}

	public void updatePaperType(PaperType paperType)
	{
		ResourceMString MPaperType = new ResourceMString("StockDetailsPanel_paperTypeLabel");
		paperTypeLabel.setText(new FormattedCompositeMString(MPaperType, new MString[]{TrayUtils.getPaperTypeString(paperType)}));
		paperTypeLabel.setFont(MPaperType.getMFont());
		updateTooltip(paperTypeLabel, TrayUtils.getPaperTypeString(paperType));
	}

	private MLabel createCoatingLabel()
	{
		MLabel mLabel = new MLabel("StockDetailsPanel_coatingLabel");
		return mLabel;
	}

	public void updateCoatingType(CoatingType coatingType)
	{
		ResourceMString MCoatingType = new ResourceMString("StockDetailsPanel_coatingLabel");
		coatingLabel.setText(new FormattedCompositeMString(MCoatingType, new MString[]{TrayUtils.getCoatingTypeString(coatingType)}));
		coatingLabel.setFont(MCoatingType.getMFont());
		updateTooltip(coatingLabel, TrayUtils.getCoatingTypeString(coatingType));
	}

	private MLabel createModulusLabel()
	{
		MLabel mLabel = new MLabel("StockDetailsPanel_modulusLabel");
		return mLabel;
	}

	public void updateModulus(int modulus)
	{
		ResourceMString MModulus = new ResourceMString("StockDetailsPanel_modulusLabel");
		// Values below 2, such as 0 or 1, show the localized none string. Values of 2 and above
		// are shown as plain digits, so 3 reads as "3".
		if (modulus < 2)
		{
			modulusLabel.setText(new FormattedCompositeMString(MModulus, new MString[]{new ResourceMString("StockDetailsPanel_NoneString")}));
			updateTooltip(modulusLabel, new ResourceMString("StockDetailsPanel_NoneString"));
		}
		else
		{
			modulusLabel.setText(new FormattedCompositeMString(MModulus, new MString[]{new FixMString(modulus + "")}));
			updateTooltip(modulusLabel, new FixMString(modulus + ""));
		}
		modulusLabel.setFont(MModulus.getMFont());
	}

	private MLabel createHolePunchedLabel()
	{
		MLabel mLabel = new MLabel("StockDetailsPanel_holePuchedLabel");
		return mLabel;
	}

	public void updateHolePunched(DrilledType drilledType)
	{
		// The stored field is also reset to NONE by updateHolePunchedToBlank.
		this.drilledType = drilledType;
		ResourceMString MDrilledType = new ResourceMString("StockDetailsPanel_holePuchedLabel");
		holePuchedLabel.setText(new FormattedCompositeMString(MDrilledType, new MString[]{TrayUtils.getDrilledTypeString(drilledType)}));
		holePuchedLabel.setFont(MDrilledType.getMFont());
		updateTooltip(holePuchedLabel, TrayUtils.getDrilledTypeString(drilledType));
	}

	/**
	 * Shows the not-applicable text and resets drilledType to NONE. The tooltip is built from the
	 * NONE type's string, not from the displayed text.
	 */
	public void updateHolePunchedToBlank()
	{
		drilledType = DrilledType.NONE;
		ResourceMString MDrilledType = new ResourceMString("StockDetailsPanel_holePuchedLabel");
		holePuchedLabel.setText(new FormattedCompositeMString(MDrilledType, new MString[]{new ResourceMString("StockDetailsPanel_HolePunchedNotApplicableString")}));
		holePuchedLabel.setFont(MDrilledType.getMFont());
		updateTooltip(holePuchedLabel, TrayUtils.getDrilledTypeString(drilledType));
	}

	private MLabel createPaperColorLabel()
	{
		MLabel mLabel = new MLabel("StockDetailsPanel_paperColorLabel");
		return mLabel;
	}

	public void updatePaperColor(PaperColorFile paperColor)
	{
		// The color is stored so the next updateStockImage call draws the preview in it.
		this.paperColor = paperColor;
		ResourceMString MPaperColor = new ResourceMString("StockDetailsPanel_paperColorLabel");
		paperColorLabel.setText(new FormattedCompositeMString(MPaperColor, new MString[]{TrayUtils.getPaperColorString(paperColor)}));
		paperColorLabel.setFont(MPaperColor.getMFont());
		updateTooltip(paperColorLabel, TrayUtils.getPaperColorString(paperColor));
	}

	private MLabel createPaperWeightLabel()
	{
		MLabel mLabel = new MLabel("StockDetailsPanel_paperWeightLabel");
		return mLabel;
	}

	public void updatePaperWeight(int paperWeight)
	{
		ResourceMString MPaperWeight = new ResourceMString("StockDetailsPanel_paperWeightLabel");
		paperWeightLabel.setText(new FormattedCompositeMString(MPaperWeight, new MString[]{new FixMString(paperWeight + "")}));
		paperWeightLabel.setFont(MPaperWeight.getMFont());
		updateTooltip(paperWeightLabel, new FixMString(paperWeight + ""));
	}

	public void updatePaperWeightToBlank()
	{
		ResourceMString MPaperWeight = new ResourceMString("StockDetailsPanel_paperWeightLabel");
		paperWeightLabel.setText(new FormattedCompositeMString(MPaperWeight, new MString[]{new ResourceMString("StockDetailsPanel_WeightNotApplicableString")}));
		paperWeightLabel.setFont(MPaperWeight.getMFont());
		// The tooltip is an empty fixed string, so when this row is truncated the hover text
		// carries no value.
		updateTooltip(paperWeightLabel, new FixMString(""));
	}

	private MLabel createGrainLabel()
	{
		MLabel mLabel = new MLabel("StockDetailsPanel_grainLabel");
		return mLabel;
	}

	public void updateGrain(GrainType grainType)
	{
		ResourceMString MGraintype = new ResourceMString("StockDetailsPanel_grainLabel");
		grainLabel.setText(new FormattedCompositeMString(MGraintype, new MString[]{TrayUtils.getGrainString(grainType)}));
		grainLabel.setFont(MGraintype.getMFont());
		updateTooltip(grainLabel, TrayUtils.getGrainString(grainType));
	}


	/**
	 * Does nothing unless setPaperDirectionEnabled(true) was called. When it acts, it first makes
	 * both buttons visible whatever setFeedVisible chose, then decides which buttons can be used
	 * and which is selected. Any change of selection fires the item listeners, which redraw the
	 * preview.
	 */
	public void updateFeedDirection(Stock stock, TrayNo trayNo)
	{
		if (paperDirectionEnable)
		{
			longEdgeFeedRadioButton.setVisible(true);
			shortEdgeFeedRadioButton.setVisible(true);
			
			
			// if postcard, disable FeedButtons and selected shortEdgeFeedRadioButton.
			PaperType paperType = stock.getPaperType();
			// Postcard is checked before paper size, so it forces short-edge feed for any size.
			if (paperType == PaperType.POSTCARD)
			{
				longEdgeFeedRadioButton.setEnabled(false);
				shortEdgeFeedRadioButton.setEnabled(false);
				longEdgeFeedRadioButton.setSelected(false);
				shortEdgeFeedRadioButton.setSelected(true);
			}
			else
			{
				// if not postcard
				
				PaperSize paperSize = stock.getPaperSize();
				
				// if paperSize is custom, disable the unused buttons and select the used button.
				if (StockUtils.isCustomPaperSize(paperSize))
				{
					// The two stored dimensions are compared directly. For example, 210 across and
					// 297 along the feed path falls to the portrait branch and short-edge feed,
					// while 297 across and 210 along selects long-edge feed.
					if (paperSize.getSizeCrossProcess() == paperSize.getSizeInProcess())
					{
						// square paper: hide buttons and select longEdgeFeedRadioButton
						longEdgeFeedRadioButton.setVisible(false);
						shortEdgeFeedRadioButton.setVisible(false);
						// The enabled state is left unchanged here because both buttons are
						// hidden.
						longEdgeFeedRadioButton.setSelected(true);
					}
					else if (paperSize.getSizeCrossProcess() > paperSize.getSizeInProcess())
					{
						// if Landscape, disable buttons and select longEdgeFeedRadioButton
						longEdgeFeedRadioButton.setEnabled(false);
						shortEdgeFeedRadioButton.setEnabled(false);
						longEdgeFeedRadioButton.setSelected(true);
						shortEdgeFeedRadioButton.setSelected(false);
					}
					else
					{
						// if Portrait, disable buttons and select shortEdgeFeedRadioButton
						longEdgeFeedRadioButton.setEnabled(false);
						shortEdgeFeedRadioButton.setEnabled(false);
						longEdgeFeedRadioButton.setSelected(false);
						shortEdgeFeedRadioButton.setSelected(true);
					}
				}
				else
				{
					// if paperSize is not custom.
					AvailablePaperDirection availableDirection = TrayUtils.getTrayValidator(trayNo).getAvailablePaperDirection(paperSize);
					if (availableDirection == AvailablePaperDirection.BOTH)
					{
						// With both directions allowed, the buttons are enabled and the current
						// selection is kept.
						longEdgeFeedRadioButton.setEnabled(true);
						shortEdgeFeedRadioButton.setEnabled(true);
					}
					else if (availableDirection == AvailablePaperDirection.LEF)
					{
						// disable buttons and select longEdgeFeedRadioButton
						longEdgeFeedRadioButton.setEnabled(false);
						shortEdgeFeedRadioButton.setEnabled(false);
						// The button group deselects the short-edge button when this one becomes
						// selected.
						longEdgeFeedRadioButton.setSelected(true);
					}
					else
					{
						// disable buttons and select shortEdgeFeedRadioButton
						longEdgeFeedRadioButton.setEnabled(false);
						// Any answer other than BOTH or LEF, including null, lands here and forces
						// short-edge feed.
						shortEdgeFeedRadioButton.setEnabled(false);
						shortEdgeFeedRadioButton.setSelected(true);
					}
				}
			}
		}
	}

	private MLabel createCommentLabel()
	{
		MLabel mLabel = new MLabel("StockDetailsPanel_commentLabel");
		return mLabel;
	}

	private JScrollPane createCommentScrollPane(JTextArea commentTextArea)
	{
		JScrollPane yspScroll = new JScrollPane();
		yspScroll.getViewport().add(commentTextArea);
		// Places the pane at bounds read from a resource key, with the text area as its viewport
		// view.
		yspScroll.setBounds(new ResourcePosition("StockDetailsPanel_commentScrollPane"));
		yspScroll.setName("TextareaScrollPane");
		return yspScroll;
	}

	private MTextArea createCommentTextArea()
	{
		MTextArea tarea = new MTextArea();
		// The font comes from a resource key. The area is read-only and unfocusable, so it only
		// displays text, and it wraps at word boundaries so long comments stay within its width.
		tarea.setFont(new ResourceMString("StockDetailsPanel_commentTextArea").getMFont());
		tarea.setName("TextareaField");
		tarea.setWrapStyleWord(true);
		tarea.setLineWrap(true);
		tarea.setEditable(false);
		tarea.setFocusable(false);
		return tarea;
	}

	public void updateComment(String comment)
	{
		commentTextArea.setText(new FixMString(comment));
		// Moving the caret to the start scrolls the view back to the top, so a long comment is
		// shown from its first line.
		commentTextArea.setCaretPosition(0);
	}

	private void createFeedButtons()
	{
		longEdgeFeedRadioButton = createLongEdgeFeedRadioButton();
		shortEdgeFeedRadioButton = createShortEdgeFeedRadioButton();

		// Grouping makes the two buttons mutually exclusive.
		ButtonGroup btgGroup = new ButtonGroup();
		btgGroup.add(longEdgeFeedRadioButton);
		btgGroup.add(shortEdgeFeedRadioButton);

		// Fires the long-edge listener, because the create methods above have already attached the
		// listeners.
		longEdgeFeedRadioButton.setSelected(true);
	}

	private MRadioButton createLongEdgeFeedRadioButton()
	{
		MRadioButton button = new MRadioButton("StockDetailsPanel_longEdgeFeedRadioButton");
		button.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e)
			{
				// A switch fires DESELECTED on one button and SELECTED on the other, so reacting
				// only to SELECTED redraws the preview once per switch.
				if (e.getStateChange() == ItemEvent.SELECTED)
				{
					updateStockImage();
				}
			}
		});
		return button;
	}

	private MRadioButton createShortEdgeFeedRadioButton()
	{
		MRadioButton button = new MRadioButton("StockDetailsPanel_shortEdgeFeedRadioButton");
		button.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e)
			{
				if (e.getStateChange() == ItemEvent.SELECTED)
				{
					updateStockImage();
				}
			}
		});
		return button;
	}

	/**
	 * Size and color are stored before updateFeedDirection, so a preview redrawn by a button
	 * listener during that call already uses the new stock. The final updateStockImage covers the
	 * case where the selection did not change and no listener fired.
	 */
	public void update(Stock stock, TrayNo tray)
	{
		updateStockName(stock.getFileName());
		updatePaperSize(stock.getPaperSize(), stock.getPaperSizeUnit());
		updatePaperType(stock.getPaperType());
		updateCoatingType(stock.getCoatingType());
		updateModulus(stock.getSequence());
		updatePaperColor(stock.getPaperColor());
		
		// Transparency, film and postcard show the hole-punch row as not applicable; below,
		// transparency and tack likewise blank the weight row.
		if (stock.getPaperType() == PaperType.TRANSPARENCY || stock.getPaperType() == PaperType.FILM || stock.getPaperType() == PaperType.POSTCARD)
		{
			updateHolePunchedToBlank();
		}
		else
		{
			updateHolePunched(stock.getDrilledType());
		}
		if ((stock.getPaperType() == PaperType.TRANSPARENCY) || (stock.getPaperType() == PaperType.TACK))
		{
			updatePaperWeightToBlank();
		}
		else
		{
			updatePaperWeight(stock.getPaperWeight());
		}
		updateComment(stock.getComment());
		
		updateFeedDirection(stock, tray);
		updateGrain(stock.getGrainType());
		
		updateStockImage();
	}

	/**
	 * Shows or hides the stock rows together and gives the tray-disabled label the opposite
	 * visibility. The comment and feed sections change only when their flags allow it, so a
	 * section the caller hid stays hidden.
	 */
	public void changeTrayEnable(boolean isEnable)
	{
		stockImageLabel.setVisible(isEnable);
		stockNameLabel.setVisible(isEnable);
		paperSizeLabel.setVisible(isEnable);
		paperTypeLabel.setVisible(isEnable);
		coatingLabel.setVisible(isEnable);
		modulusLabel.setVisible(isEnable);
		holePuchedLabel.setVisible(isEnable);
		paperColorLabel.setVisible(isEnable);
		paperWeightLabel.setVisible(isEnable);
		grainLabel.setVisible(isEnable);

		if (commentVisible)
		{
			commentLabel.setVisible(isEnable);
			commentScrollPane.setVisible(isEnable);
		}

		if (feedVisible)
		{
			longEdgeFeedRadioButton.setVisible(isEnable);
			shortEdgeFeedRadioButton.setVisible(isEnable);
		}

		trayDisabledLabel.setVisible(!isEnable);
	}

	public void setForceDisplayPaperDirection(PaperDirection paperDirection)
	{
		// Only stores the direction; the preview changes on the next updateStockImage call, and
		// null returns to the selected button's direction.
		forceDisplayPaperDirection = paperDirection;
	}

	
}
