package ui.view.product.stock;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import org.apache.batik.anim.dom.SAXSVGDocumentFactory;
import org.apache.batik.dom.util.DOMUtilities;
import org.apache.batik.transcoder.TranscoderException;
import org.apache.batik.transcoder.TranscoderInput;
import org.apache.batik.transcoder.TranscoderOutput;
import org.apache.batik.transcoder.image.ImageTranscoder;
import org.apache.batik.util.XMLResourceDescriptor;
import org.w3c.dom.Element;
import org.w3c.dom.svg.SVGDocument;

import ui.model.PaperColorFile;
import ui.model.PaperSize;
import ui.model.Stock;
import ui.model.Tray;
import ui.view.framework.exceptions.ViewRuntimeException;
import ui.view.product.core.configuration.ConfigurationToolKit;
import ui.view.product.core.translationlayer.tray.TrayUtils;

/**
 * Draws the picture of a stock: the SVG template in the image folder, sized and coloured by
 * TrayUtils.getUpdatedSVGDocument, rendered into an image of the requested size.
 */
public class SVGStockImageCreater {

	/** Template file, in the image folder. */
	private static final String TEMPLATE_FILE = "graphic_StockImage.svg";

	/** Id of the template's group that holds the paper. */
	private static final String PAPER_GROUP_ID = "Paper";

	/** Template units per pixel inside the paper group. */
	private static final float UNITS_PER_PIXEL = 10f;

	/** Parsed once; every picture is drawn on a copy, since drawing changes the document. */
	private static SVGDocument template = null;

	private SVGStockImageCreater() {
	}

	/**
	 * Returns the picture of the stock's paper size and colour.
	 */
	public static Image getImage(Stock stock, int width, int height, Tray.PaperDirection direction) {
		return getImage(stock.getPaperSize(), stock.getPaperColor(), width, height, direction);
	}

	/**
	 * Returns a width x height picture of the paper, centred; direction null draws it upright.
	 */
	public static Image getImage(PaperSize paperSize, PaperColorFile paperColor, int width, int height,
			Tray.PaperDirection direction) {
		SVGDocument source = getTemplate();
		// The shared template is cloned, because the update and the attributes set below change
		// the document.
		SVGDocument document = (SVGDocument) DOMUtilities.deepCloneDocument(source,
				source.getImplementation());
		// The returned document is the one used from here on, not the clone passed in.
		document = TrayUtils.getUpdatedSVGDocument(document, paperSize, paperColor, width, height, direction);

		Element root = document.getRootElement();
		root.setAttribute("width", String.valueOf(width));
		root.setAttribute("height", String.valueOf(height));
		// rect 1 is the sheet itself; the sheet is centred in the area.
		Element sheet = (Element) document.getElementsByTagName("rect").item(1);
		// The sheet's width and height must be integer text, or parseInt throws. At 10 units per
		// pixel, 800 units make 80 px. In an area 100 px wide, the sheet is then moved right by
		// (100 - 80) / 2 = 10 px.
		float sheetWidth = Integer.parseInt(sheet.getAttribute("width")) / UNITS_PER_PIXEL;
		float sheetHeight = Integer.parseInt(sheet.getAttribute("height")) / UNITS_PER_PIXEL;
		// The translation is in pixels, and the scale of 0.1 maps the group's template units to
		// pixels. The template must hold an element with this id.
		document.getElementById(PAPER_GROUP_ID).setAttribute("transform",
				"translate(" + (width - sheetWidth) / 2 + "," + (height - sheetHeight) / 2 + ") scale("
						+ (1 / UNITS_PER_PIXEL) + ")");

		ImageHolder holder = new ImageHolder();
		try {
			// There is no output target, because ImageHolder keeps the image instead of writing
			// it.
			holder.transcode(new TranscoderInput(document), null);
		} catch (TranscoderException e) {
			throw new ViewRuntimeException(e);
		}
		// The image is what writeImage received during transcode.
		return holder.image;
	}

	/**
	 * Synchronized so that the template is parsed only once across threads. If parsing fails,
	 * template stays null and the next call tries again.
	 */
	private static synchronized SVGDocument getTemplate() {
		if (template == null) {
			File file = new File(ConfigurationToolKit.getInstance().getResourcePath().getImageDir()
					+ TEMPLATE_FILE);
			try {
				template = new SAXSVGDocumentFactory(XMLResourceDescriptor.getXMLParserClassName())
						.createSVGDocument(file.toURI().toString());
			} catch (IOException e) {
				throw new ViewRuntimeException(e);
			}
		}
		return template;
	}

	/**
	 * Keeps the rendered image instead of writing it out.
	 */
	private static class ImageHolder extends ImageTranscoder {

		private BufferedImage image = null;

		public BufferedImage createImage(int width, int height) {
			// ARGB keeps the area around the sheet transparent.
			return new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		}

		public void writeImage(BufferedImage img, TranscoderOutput output) {
			image = img;
		}
	}
}
