/*
 * Defines a closed set of named part identifiers in the type-safe constant style. The private
 * constructor means the 25 static instances are the only ones, so they can be compared by
 * identity. Each constant carries a text equal to its own field name, and toString returns that
 * text.
 */
package ui.view.product.core.translationlayer.mimic;

public class MimicPartsPosition
{
	public static final MimicPartsPosition IOT              = new MimicPartsPosition("IOT");
	public static final MimicPartsPosition HCFA1            = new MimicPartsPosition("HCFA1");
	public static final MimicPartsPosition HCFA1_MSI        = new MimicPartsPosition("HCFA1_MSI");
	public static final MimicPartsPosition HCFA2            = new MimicPartsPosition("HCFA2");
	public static final MimicPartsPosition HCFA2_MSI        = new MimicPartsPosition("HCFA2_MSI");
	public static final MimicPartsPosition OCT              = new MimicPartsPosition("OCT");
	public static final MimicPartsPosition IFM              = new MimicPartsPosition("IFM");
	public static final MimicPartsPosition ICP              = new MimicPartsPosition("ICP");
	public static final MimicPartsPosition SCP              = new MimicPartsPosition("SCP");
	public static final MimicPartsPosition HCS1             = new MimicPartsPosition("HCS1");
	public static final MimicPartsPosition HCS2             = new MimicPartsPosition("HCS2");
	public static final MimicPartsPosition DFIN             = new MimicPartsPosition("DFIN");
	public static final MimicPartsPosition DFIN_FOLDER      = new MimicPartsPosition("DFIN_FOLDER");
	public static final MimicPartsPosition DFIN_BOOKLET     = new MimicPartsPosition("DFIN_BOOKLET");
	public static final MimicPartsPosition DFIN_FOLDER_BOOKLET = new MimicPartsPosition("DFIN_FOLDER_BOOKLET");
	public static final MimicPartsPosition TRIMMER          = new MimicPartsPosition("TRIMMER");
	public static final MimicPartsPosition PFIM             = new MimicPartsPosition("PFIM");
	public static final MimicPartsPosition DFA              = new MimicPartsPosition("DFA");
	public static final MimicPartsPosition CDM              = new MimicPartsPosition("CDM");
	public static final MimicPartsPosition CZFOLDER         = new MimicPartsPosition("CZFOLDER");
	public static final MimicPartsPosition IP               = new MimicPartsPosition("IP");
	public static final MimicPartsPosition TBM              = new MimicPartsPosition("TBM");
	public static final MimicPartsPosition TCBM              = new MimicPartsPosition("TCBM");
	public static final MimicPartsPosition D2GFIN_BASE     = new MimicPartsPosition("D2GFIN_BASE");
	public static final MimicPartsPosition D2GFIN_BOOKLET     = new MimicPartsPosition("D2GFIN_BOOKLET");
	
	/**
	 * The text given at construction; it never changes afterwards.
	 */
	private final String str;

	/**
	 * Private so that no instances beyond the constants above can be made; adding a part means
	 * adding a constant here with its own distinct string.
	 */
	private MimicPartsPosition(String str) 
	{
		this.str = str;
	}
	
	/**
	 * Returns the stored text, for example "DFIN_FOLDER" for DFIN_FOLDER, instead of the default
	 * class name and hash form.
	 */
	public String toString() 
	{
		return str;
	}
	
}
