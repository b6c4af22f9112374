package ui.view.product.testprint;

/**
 * The interface class of test print.
 * 
 */
public interface TestPrint {

}
