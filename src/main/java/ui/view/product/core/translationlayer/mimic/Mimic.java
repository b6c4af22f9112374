/*
 * Builds a side-by-side picture of the machine as a Swing panel with absolute positioning. The
 * constructor places the feeders first, then one IOT part, then the finishers, creating a
 * PartsLabel for each recognised type at a running x coordinate. setPartsLabel adds each label to
 * the panel and to partsLabelList, and advances x by the label's icon width. Some finisher types
 * move x back so that neighbouring icons overlap. The panel is then sized to the total width and
 * centred within bounds read from resources, and update later refreshes every stored label.
 */
package ui.view.product.core.translationlayer.mimic;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JPanel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.Feeder;
import ui.model.Finisher;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.translationlayer.mimic.configuration.parts.CDM;
import ui.view.product.core.translationlayer.mimic.configuration.parts.CZFolder;
import ui.view.product.core.translationlayer.mimic.configuration.parts.D2GFin;
import ui.view.product.core.translationlayer.mimic.configuration.parts.D2GFinBooklet;
import ui.view.product.core.translationlayer.mimic.configuration.parts.DFA;
import ui.view.product.core.translationlayer.mimic.configuration.parts.DFin;
import ui.view.product.core.translationlayer.mimic.configuration.parts.DFinBooklet;
import ui.view.product.core.translationlayer.mimic.configuration.parts.DFinFolder;
import ui.view.product.core.translationlayer.mimic.configuration.parts.DFinFolderBooklet;
import ui.view.product.core.translationlayer.mimic.configuration.parts.HCFA1;
import ui.view.product.core.translationlayer.mimic.configuration.parts.HCFA1withMSI;
import ui.view.product.core.translationlayer.mimic.configuration.parts.HCFA2;
import ui.view.product.core.translationlayer.mimic.configuration.parts.HCFA2withMSI;
import ui.view.product.core.translationlayer.mimic.configuration.parts.HCS1;
import ui.view.product.core.translationlayer.mimic.configuration.parts.HCS2;
import ui.view.product.core.translationlayer.mimic.configuration.parts.ICP;
import ui.view.product.core.translationlayer.mimic.configuration.parts.IFM;
import ui.view.product.core.translationlayer.mimic.configuration.parts.IOT;
import ui.view.product.core.translationlayer.mimic.configuration.parts.IP;
import ui.view.product.core.translationlayer.mimic.configuration.parts.OCT;
import ui.view.product.core.translationlayer.mimic.configuration.parts.PFIM;
import ui.view.product.core.translationlayer.mimic.configuration.parts.PartsLabel;
import ui.view.product.core.translationlayer.mimic.configuration.parts.SCP;
import ui.view.product.core.translationlayer.mimic.configuration.parts.TBM;
import ui.view.product.core.translationlayer.mimic.configuration.parts.TCBM;
import ui.view.product.core.translationlayer.mimic.configuration.parts.Trimmer;

public class Mimic extends JPanel
{
	private static final long serialVersionUID = -1461662580947351817L;
 	private final static Log log = LogFactory.getLog(Mimic.class);
	
	/**
	 * Pixel amounts taken off the running x so that one part is drawn over the right edge of
	 * another: the first two apply before a Trimmer or PFIM, and the IP one applies after an IP.
	 */
	private static final int MIMIC_DFIN_OVERLAP_WIDTH = 11;
	private static final int MIMIC_D2GFIN_OVERLAP_WIDTH = 17;
	private static final int MIMIC_IP_OVERLAP_WIDTH = 30;
	
	/**
	 * Labels in the order they were placed, left to right; update walks this list.
	 */
	private List<PartsLabel> partsLabelList = new ArrayList<PartsLabel>();
	
	public Mimic(List<Feeder> feederList, List<Finisher> finisherList)
	{
		// Null layout, so each label keeps the position it was built with and the running x alone
		// decides where it goes.
		setLayout(null);
	
		// Only the width, y and height of these bounds are used, and only at the end, to size and
		// centre the panel.
		ResourcePosition resourcePosition = new ResourcePosition("MainWindow_mimicPanel");
		Rectangle mimicPosition = resourcePosition.getBounds();
		int pointX = 0;
		
		// Set once any D2G finisher has been handled and never reset, so any later Trimmer or PFIM
		// uses the larger D2G overlap.
		boolean isD2GFinisher = false;
		
		// Reverses the caller's list in place, so the last feeder in the chain is drawn leftmost
		// and the first one sits next to the IOT.
		Collections.reverse(feederList);
		for(Feeder feeder : feederList)
		{
			// Three trays select the MSI variant and any other tray count selects the plain one;
			// feeder types other than CHAINED_HCF and HCF add no part but are still logged.
			if(feeder.getFeederType() == Feeder.FeederType.CHAINED_HCF)
			{
				if(feeder.getNumberOfTrays() == 3)
				{
					pointX = setPartsLabel(new HCFA2withMSI(pointX, 0), pointX);
				}
				else
				{
					pointX = setPartsLabel(new HCFA2(pointX, 0), pointX);
				}
			}
			if(feeder.getFeederType() == Feeder.FeederType.HCF)
			{
				if(feeder.getNumberOfTrays() == 3)
				{
					pointX = setPartsLabel(new HCFA1withMSI(pointX, 0), pointX);
				}
				else
				{
					pointX = setPartsLabel(new HCFA1(pointX, 0), pointX);
				}
			}
			log.debug("Mimic - FeederType : " + feeder.getFeederType());
		}
		pointX = setPartsLabel(new IOT(pointX, 0), pointX);
		// finType holds a single value, so each finisher adds at most one part; a type matched by
		// none of the checks adds nothing.
		for(Finisher finisher : finisherList)
		{
			Finisher.FinisherType finType = finisher.getFinisherType();
			if(finType == Finisher.FinisherType.OCT) {
				pointX = setPartsLabel(new OCT(pointX, 0), pointX);
			}
			if(finType == Finisher.FinisherType.CDM) {
				pointX = setPartsLabel(new CDM(pointX, 0), pointX);
			} else if(finType == Finisher.FinisherType.IFM) {
				pointX = setPartsLabel(new IFM(pointX, 0), pointX);
			}
			if(finType == Finisher.FinisherType.IP)
			{
				pointX = setPartsLabel(new IP(pointX, 0), pointX);
				// Moves x back after the IP so that the next part overlaps it by 30 pixels; for
				// example, with an IOT 100 wide and an IP 60 wide, x goes 100, 160, then 130.
				pointX = pointX - MIMIC_IP_OVERLAP_WIDTH;
			}
			if(finType == Finisher.FinisherType.ICP)
			{
				pointX = setPartsLabel(new ICP(pointX, 0), pointX);
			}
			if(finType == Finisher.FinisherType.SCP)
			{
				pointX = setPartsLabel(new SCP(pointX, 0), pointX);
			}
			if(finType == Finisher.FinisherType.HCS)
			{
				pointX = setPartsLabel(new HCS1(pointX, 0), pointX);
			}
			if(finType == Finisher.FinisherType.HCS_2ND)
			{
				pointX = setPartsLabel(new HCS2(pointX, 0), pointX);
			}

			if(finType == Finisher.FinisherType.TBM)
			{
				pointX = setPartsLabel(new TBM(pointX, 0), pointX);
			} else if (finType == Finisher.FinisherType.TCBM) {
				pointX = setPartsLabel(new TCBM(pointX, 0), pointX);
			}
			if(finType == Finisher.FinisherType.CZ_FOLDER)
			{
				pointX = setPartsLabel(new CZFolder(pointX, 0), pointX);
			}
			if(finType == Finisher.FinisherType.D2G_FIN_BASE) 
			{
				isD2GFinisher = true;
				pointX = setPartsLabel(new D2GFin(pointX, 0), pointX);
			} else if(finType == Finisher.FinisherType.D2G_FIN_BOOKLET) 
			{
				isD2GFinisher = true;
				// The booklet picture is chosen only when no Trimmer or PFIM appears anywhere in
				// the finisher list, including entries after this one.
				if(isBookletTrayEnabled(finisherList)){
					pointX = setPartsLabel(new D2GFinBooklet(pointX, 0), pointX);
				} else {
					pointX = setPartsLabel(new D2GFin(pointX, 0), pointX);
				}
			}
			else if(finType == Finisher.FinisherType.DFIN_BOOKLET_FOLDER || 
					finType == Finisher.FinisherType.DFIN_BOOKLET_FOLDER_INTERPOSER)
			{
				if(isBookletTrayEnabled(finisherList)){
					pointX = setPartsLabel(new DFinFolderBooklet(pointX, 0), pointX);
				} else {
					pointX = setPartsLabel(new DFinFolder(pointX, 0), pointX);
				}
			} 
			else if(finType == Finisher.FinisherType.DFIN_BOOKLET || 
					finType == Finisher.FinisherType.DFIN_BOOKLET_INTERPOSER)
			{
				if(isBookletTrayEnabled(finisherList)){
					pointX = setPartsLabel(new DFinBooklet(pointX, 0), pointX);
				} else {
					pointX = setPartsLabel(new DFin(pointX, 0), pointX);
				}
			}
			else if(finType == Finisher.FinisherType.DFIN_BASE_FOLDER || 
					finType == Finisher.FinisherType.DFIN_BASE_FOLDER_INTERPOSER)
			{
				pointX = setPartsLabel(new DFinFolder(pointX, 0), pointX);
			}
			else if(finType == Finisher.FinisherType.DFIN_BASE || 
					finType == Finisher.FinisherType.DFIN_BASE_INTERPOSER)
			{
				pointX = setPartsLabel(new DFin(pointX, 0), pointX);
			}
			if(finType == Finisher.FinisherType.TRIMMER_SQUARE_FOLDER)
			{
				// Shifts left before placing, so the Trimmer covers the previous part by 17 pixels
				// after a D2G finisher or by 11 otherwise.
				if(isD2GFinisher){
					pointX = pointX - MIMIC_D2GFIN_OVERLAP_WIDTH;
				} else {
					pointX = pointX - MIMIC_DFIN_OVERLAP_WIDTH;
				}
				pointX = setPartsLabel(new Trimmer(pointX,0),pointX);
			}
			if(finType == Finisher.FinisherType.PFIM)
			{
				if(isD2GFinisher){
					pointX = pointX - MIMIC_D2GFIN_OVERLAP_WIDTH;
				} else {
					pointX = pointX - MIMIC_DFIN_OVERLAP_WIDTH;
				}
				pointX = setPartsLabel(new PFIM(pointX,0),pointX);
			}
			if(finType == Finisher.FinisherType.DFA) {
				pointX = setPartsLabel(new DFA(pointX, 0),pointX);
			}
			log.debug("Mimic - Finisher Type : " + finType);
		}
		
		// Centres the panel horizontally at (available width - total width) / 2; for example, 800
		// and 500 give x = 150. A total wider than the area gives a negative x.
		this.setBounds((mimicPosition.width - pointX) / 2, mimicPosition.y, pointX, mimicPosition.height);
	}
	
	/**
	 * Returns false as soon as any finisher is TRIMMER_SQUARE_FOLDER or PFIM; an empty list, or
	 * one without either type, gives true.
	 */
	private boolean isBookletTrayEnabled(List<Finisher> finisherList) {
		for(Finisher finisher : finisherList)
		{
			Finisher.FinisherType finType = finisher.getFinisherType();
			if(finType == Finisher.FinisherType.TRIMMER_SQUARE_FOLDER ||
					finType == Finisher.FinisherType.PFIM){
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Registers the label for update, adds it to the panel and returns the x where the next part
	 * starts, which is the given x plus this label's icon width. The label must already have been
	 * built at that x.
	 */
	private int setPartsLabel(PartsLabel partLabel, int pointX) {
		PartsLabel partsLabel = partLabel;
		partsLabelList.add(partsLabel);
		add(partsLabel);
		pointX += partsLabel.getMimicIcon().getIconWidth();
		return pointX;
	}
	
	/**
	 * Refreshes the labels in placement order; the layout itself is not rebuilt, so the set of
	 * parts stays as the constructor chose it.
	 */
	public void update() {
		for (PartsLabel part : partsLabelList) {
			part.update();
		} 
	}
}
