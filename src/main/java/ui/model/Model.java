package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class Model {
    public static Model getInstance() {
        throw new UnsupportedOperationException("core");
    }
    public void shutdown() {
        throw new UnsupportedOperationException("core");
    }
    public void addModelEventListener(ModelListener arg0) {
        throw new UnsupportedOperationException("core");
    }
    public SYS getSYS() {
        throw new UnsupportedOperationException("core");
    }
    public AlignmentFileManager getAlignmentFileManager() {
        throw new UnsupportedOperationException("core");
    }
    public DFinFoldFileManager getDFinFoldFileManager() {
        throw new UnsupportedOperationException("core");
    }
    public boolean existInstance() {
        throw new UnsupportedOperationException("core");
    }
    public void start() {
        throw new UnsupportedOperationException("core");
    }
    public void notifyViewReady() {
        throw new UnsupportedOperationException("core");
    }
    public UIData getUIData() {
        throw new UnsupportedOperationException("core");
    }
    public void fatal(Throwable arg0) {
        throw new UnsupportedOperationException("core");
    }
    public boolean isPaused() {
        throw new UnsupportedOperationException("core");
    }
    public void pause() {
        throw new UnsupportedOperationException("core");
    }
    public void resume() {
        throw new UnsupportedOperationException("core");
    }
    public ModelState getModelState() {
        throw new UnsupportedOperationException("core");
    }
    public boolean isCustomPaperTypeEnable() {
        throw new UnsupportedOperationException("core");
    }
    public IOT getIOT() {
        throw new UnsupportedOperationException("core");
    }
    public CustomPaperColorFileManager getCustomPaperColorFileManager() {
        throw new UnsupportedOperationException("core");
    }
    public PaperTypeFileManager getPaperTypeFileManager() {
        throw new UnsupportedOperationException("core");
    }
    public StockFileManager getStockFileManager() {
        throw new UnsupportedOperationException("core");
    }
    public Connection getConnection() {
        throw new UnsupportedOperationException("core");
    }
    public JobManager getJobManager() {
        throw new UnsupportedOperationException("core");
    }
    public DFAProfileManager getDFAProfileManager() {
        throw new UnsupportedOperationException("core");
    }
    public CustomPaperSizeFileManager getCustomPaperSizeFileManager() {
        throw new UnsupportedOperationException("core");
    }
    public RMLManager getRMLManeger() {
        throw new UnsupportedOperationException("core");
    }
    public UserManager getUserManager() {
        throw new UnsupportedOperationException("core");
    }
}
