/*
 * Callback that UserInputManager.fireUserInputListener calls on each registered listener.
 */
package ui.view.product.core.powersaver;

public interface UserInputListener {

    void userInputOccurred();
}
