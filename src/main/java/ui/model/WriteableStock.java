package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class WriteableStock extends Stock {
    public void write() throws IllegalResourceNameException, ModelResultException, ResourceAlreadyInUseException, ResourceNotFoundException {
        throw new UnsupportedOperationException("files");
    }
    public void destroy() throws IllegalResourceNameException, ModelResultException {
        throw new UnsupportedOperationException("files");
    }
    public void writeAsTemporaryStock(Tray.TrayNo arg0) throws IllegalResourceNameException, ModelResultException {
        throw new UnsupportedOperationException("files");
    }
    public void setFileName(String arg0) {
        throw new UnsupportedOperationException("files");
    }
    public void setComment(String arg0) throws WrongStateException {
        throw new UnsupportedOperationException("files");
    }
    public void setPaperSize(PaperSize arg0) throws WrongStateException {
        throw new UnsupportedOperationException("files");
    }
    public void setPaperSizeUnit(Stock.PaperSizeUnit arg0) {
        throw new UnsupportedOperationException("files");
    }
    public void setPaperType(Stock.PaperType arg0) throws WrongStateException {
        throw new UnsupportedOperationException("files");
    }
    public void setPaperColorFile(PaperColorFile arg0) throws WrongStateException {
        throw new UnsupportedOperationException("files");
    }
    public void setCoatingType(Stock.CoatingType arg0) throws WrongStateException {
        throw new UnsupportedOperationException("files");
    }
    public void setDrilledType(Stock.DrilledType arg0) throws WrongStateException {
        throw new UnsupportedOperationException("files");
    }
    public void setPaperWeight(int arg0) throws WrongStateException {
        throw new UnsupportedOperationException("files");
    }
    public void setSequence(int arg0) throws WrongRangeException, WrongStateException {
        throw new UnsupportedOperationException("files");
    }
    public void setGrain(Stock.GrainType arg0) {
        throw new UnsupportedOperationException("files");
    }
    public void setPreprintedType(Stock.PreprintedType arg0) throws WrongStateException {
        throw new UnsupportedOperationException("files");
    }
}
