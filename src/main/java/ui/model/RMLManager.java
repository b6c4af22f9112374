package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class RMLManager {
    public StockTableColumnInfo getStockTableColumnInfo(StockTableColumnInfo.StockTableType arg0) {
        throw new UnsupportedOperationException("files");
    }
    public boolean isReadingAndSetHandler(String arg0, NonBlockOperationHandler arg1) {
        throw new UnsupportedOperationException("files");
    }
    public StockTableColumnInfo getStockTableColumnInfoDefault(StockTableColumnInfo.StockTableType arg0) {
        throw new UnsupportedOperationException("files");
    }
    public String getCurrentRMLFileName() {
        throw new UnsupportedOperationException("files");
    }
    public SortedSet<String> getRMLFileNames() throws ResourceException {
        throw new UnsupportedOperationException("files");
    }
    public void setCurrentRMLFileName(String arg0) {
        throw new UnsupportedOperationException("files");
    }
    public Collection<Stock> getStockFiles(String arg0) {
        throw new UnsupportedOperationException("files");
    }
}
