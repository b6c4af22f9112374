package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class PaperTypeFile extends File {
}
