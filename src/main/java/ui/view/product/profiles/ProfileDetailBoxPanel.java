package ui.view.product.profiles;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.utils.XeroxThemeColors;

/**
 * Abstract Profile DetailBox panel.
 * 
 */
public abstract class ProfileDetailBoxPanel extends JPanel {

  /**
   * Creates an instance of profile detail box panel 
   */
  protected ProfileDetailBoxPanel() {
    super();
    // The null layout means children must be placed with explicit bounds, taken from the resource
    // positions.
    this.setLayout(null);
    this.setBorder(BorderFactory.createLineBorder(XeroxThemeColors.SECONDARY1));
    this.setBounds(new ResourcePosition("ProfileDetailBoxPanel_profileDetailBoxPanel"));
  }
  
  /**
   * Updates the data values
   * @param object data object
   */
  public void updateData(Object object) {
    // to be overwritten in subclasses 
  }
}
