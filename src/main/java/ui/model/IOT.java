package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class IOT {
    public JobInfo.ColorMode getColorModeDefault() {
        throw new UnsupportedOperationException("machine");
    }
    public Tray getTray(Tray.TrayNo arg0) throws IllegalConfigurationException {
        throw new UnsupportedOperationException("machine");
    }
    public ILS getILS() {
        throw new UnsupportedOperationException("machine");
    }
    public AdvancedStock.DecurlerAdjustment getDecurlerSelfAdjustmentResult(AdvancedStock.DecurlerAdjustmentSide arg0) {
        throw new UnsupportedOperationException("machine");
    }
    public AdvancedStock.DecurlerAdjustment getDecurlerSelfAdjustmentResultTableA(AdvancedStock.DecurlerAdjustmentSide arg0) {
        throw new UnsupportedOperationException("machine");
    }
    public AdvancedStock.DecurlerAdjustment getDecurlerSelfAdjustmentResultTableB(AdvancedStock.DecurlerAdjustmentSide arg0) {
        throw new UnsupportedOperationException("machine");
    }
    public AdvancedStock.DecurlerAdjustment getDecurlerSelfAdjustmentResultTableC(AdvancedStock.DecurlerAdjustmentSide arg0) {
        throw new UnsupportedOperationException("machine");
    }
    public void addIOTStateListener(IOTStateListener arg0) {
        throw new UnsupportedOperationException("machine");
    }
    public void addTrayListener(Tray.TrayNo arg0, TrayListener arg1) {
        throw new UnsupportedOperationException("machine");
    }
    public Finisher getFirstFinisher() {
        throw new UnsupportedOperationException("machine");
    }
    public Finisher getFinisher(Finisher.FinisherType arg0) throws IllegalConfigurationException {
        throw new UnsupportedOperationException("machine");
    }
    public boolean hasILS() {
        throw new UnsupportedOperationException("machine");
    }
    public Feeder getFirstFeeder() {
        throw new UnsupportedOperationException("machine");
    }
    public List<JobInfo.ColorMode> getColorModeSelection() {
        throw new UnsupportedOperationException("machine");
    }
    public int getInterposeTrayNo(Tray.TrayNo arg0) {
        throw new UnsupportedOperationException("machine");
    }
    public TrayValidator getTrayValidator(Tray.TrayNo arg0) {
        throw new UnsupportedOperationException("machine");
    }

    public static class CCUnitState {
    }

    public static class CRUMState {
    }

    public static class CartridgeState {
    }

    public static class ChargeCorotronCleaningResult {
    }

    public static class ChargeCorotronCleaningState {
    }

    public static class DrumDamageState {
    }

    public static class DrumState {
    }

    public static class EngineNo {
    }

    public static class FuserBeltRefreshResult {
    }

    public static class FuserBeltRefreshState {
    }

    public static class FuserWebState {
    }

    public static class IBTBeltState {
    }

    public static class IOTState {
    }

    public static class PauseState {
    }

    public static class PerfectBinderInputMode {
    }

    public static class TonerBottleState {
    }

    public static class TonerLife {
    }

    public static class TonerState {
    }
}
