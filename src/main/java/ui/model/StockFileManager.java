package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class StockFileManager {
    public void addFileManagerListener(FileManagerListener arg0) {
        throw new UnsupportedOperationException("files");
    }
    public WriteableStock copyStock(Stock arg0) {
        throw new UnsupportedOperationException("files");
    }
    public void delete(String arg0) {
        throw new UnsupportedOperationException("files");
    }
    public boolean containsIncludingTemporaryStock(String arg0) {
        throw new UnsupportedOperationException("files");
    }
    public Stock getTemporaryStock(Tray.TrayNo arg0) throws IllegalConfigurationException {
        throw new UnsupportedOperationException("files");
    }
    public Stock getStock(String arg0) throws ResourceException, ResourceNotFoundException {
        throw new UnsupportedOperationException("files");
    }
    public void raiseOrderOfStock(Stock arg0) throws ResourceNotFoundException {
        throw new UnsupportedOperationException("files");
    }
    public void lowerOrderOfStock(Stock arg0) throws ResourceNotFoundException {
        throw new UnsupportedOperationException("files");
    }
    public void changeOrderOfStock(Stock arg0, int arg1) throws ResourceNotFoundException {
        throw new UnsupportedOperationException("files");
    }
    public SortedSet<File> getFileNames() {
        throw new UnsupportedOperationException("files");
    }
    public WriteableStock createStock() {
        throw new UnsupportedOperationException("files");
    }
    public void confirm(File arg0) throws ResourceNotFoundException {
        throw new UnsupportedOperationException("files");
    }
    public int getMaxSizeInProcess() {
        throw new UnsupportedOperationException("files");
    }
    public List<Stock> getStockList() throws ModelFileResourceException {
        throw new UnsupportedOperationException("files");
    }
    public String generateNewFileName(String arg0, List<String> arg1) {
        throw new UnsupportedOperationException("files");
    }
}
