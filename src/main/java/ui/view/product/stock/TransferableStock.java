/*
 * Wraps a stock and an RML flag as drag-and-drop data within the same JVM. A single DataFlavor is
 * created lazily, cached in a static field and reported as the only flavor. getTransferData
 * returns the DragStock wrapper whatever flavor is requested, and support is decided by comparing
 * MIME type strings.
 */
package ui.view.product.stock;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import ui.model.Stock;

public class TransferableStock implements Transferable {

	private DragStock stock;

	private static DataFlavor dataFlavor = null;

	public static DataFlavor getDataFlavor() {
		if (dataFlavor == null) {
			try {
				// If this throws ClassNotFoundException, the field stays null and creation is
				// tried again on the next call.
				dataFlavor = new DataFlavor(DataFlavor.javaJVMLocalObjectMimeType);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		return dataFlavor;
	}

	public TransferableStock(Stock stock, boolean isRMLStock) {
		this.stock = new DragStock(stock, isRMLStock);
	}

	public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
		return this.stock;
	}

	public DataFlavor[] getTransferDataFlavors() {
		return new DataFlavor[] { getDataFlavor() };
	}

	public boolean isDataFlavorSupported(DataFlavor flavor) {
		// Compares the flavor's full MIME type string with the JVM-local object type.
		return flavor.getMimeType().equals(DataFlavor.javaJVMLocalObjectMimeType);
	}

	/**
	 * An inner class, so each DragStock also holds a reference to its TransferableStock.
	 */
	public class DragStock {
		private Stock stock;
		private boolean isRMLStock;

		public DragStock(Stock stock, boolean isRMLStock) {
			this.stock = stock;
			this.isRMLStock = isRMLStock;
		}

		public Stock getStock() {
			return this.stock;
		}
		public boolean isRMLStock() {
			return this.isRMLStock;
		}
	}
}
