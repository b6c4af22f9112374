/*
 * Builds an abstract Swing tab that shows the two sides of an alignment profile at absolute
 * coordinates read from string ids, and leaves the side-specific controls, icons and value
 * handling to subclasses. Field initializers create the shared labels, arrow panels and separator
 * first. The constructor then adds them, asks the subclass to lay out its own components, and
 * fills both dynamic graphic labels from getSide1Icon and getSide2Icon. After that, initialize or
 * loadData push a profile's values into the view through reflectValues, and update copies view
 * values back into a writeable profile.
 */
package ui.view.product.profiles.alignment;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.OverlayLayout;
import javax.swing.SwingConstants;

import ui.model.AlignmentFile;
import ui.model.WriteableAlignmentFile;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.utils.ViewUtils;

public abstract class AlignmentProfileTab extends JPanel {

    /**
     * Current profile, replaced by initialize and read by loadData; reflectILSResult shows another
     * profile without storing it here.
     */
    private AlignmentFile profile;


    // Common components.
    private MLabel side1Label = createSide1Label();

    private JPanel side1FeedDirectionPanel = createSide1FeedDirectionPanel();

    /**
     * Created through an overridable method during field initialization, so an override runs
     * before the subclass's own fields are assigned.
     */
    private JLabel side1DynamicGraphicLabel = createSide1DynamicGraphicLabel();

    private MLabel side2Label = createSide2Label();

    private JPanel side2FeedDirectionPanel = createSide2FeedDirectionPanel();

    private JLabel side2DynamicGraphicLabel = createSide2DynamicGraphicLabel();

    private JSeparator veriticalSeparator = createVerticalSeparator();

    protected AlignmentProfileTab(AlignmentFile profile) {
        this.profile = profile;

        // A null layout means absolute positioning, so every child needs bounds, here from
        // ResourcePosition values; a child left without bounds keeps zero size and is not shown.
        this.setLayout(null);
        this.setBorder(BorderFactory.createEmptyBorder());

        // Layout the tab.
        layoutCommonComponents();
        // This runs inside the superclass constructor, before the subclass constructor body, so
        // fields assigned there are still unset for layoutComponents, getSide1Icon and
        // getSide2Icon.
        layoutComponents();

        refreshSide1();
        refreshSide2();
    }

    protected AlignmentFile getProfile() {
        return profile;
    }

    protected void refreshSide1() {
        // Asks the subclass for the icon on every call, so calling this again picks up whatever
        // icon the subclass returns now.
        side1DynamicGraphicLabel.setIcon(getSide1Icon());
    }

    protected void refreshSide2() {
        side2DynamicGraphicLabel.setIcon(getSide2Icon());
    }

    private void layoutCommonComponents() {
        this.add(veriticalSeparator);

        // The side labels take their bounds from the position of their string id (MLabel.setMID).
        this.add(side1Label);
        this.add(side1FeedDirectionPanel);
        this.add(side1DynamicGraphicLabel);

        this.add(side2Label);
        this.add(side2FeedDirectionPanel);
        this.add(side2DynamicGraphicLabel);
    }


    private MLabel createSide1Label() {
        MLabel label = new MLabel("AlignmentProfileTab_side1Label");
        label.setName("LevelTwoWindow");
        label.setHorizontalAlignment(SwingConstants.RIGHT);
        return label;
    }

    private MLabel createSide2Label() {
        MLabel label = new MLabel("AlignmentProfileTab_side2Label");
        label.setName("LevelTwoWindow");
        label.setHorizontalAlignment(SwingConstants.LEFT);
        return label;
    }

    private JPanel createSide1FeedDirectionPanel() {
        JPanel panel = ViewUtils.createBlankPanel();
        // OverlayLayout stacks its children in the same area; this panel holds only the arrow
        // label.
        panel.setLayout(new OverlayLayout(panel));

        panel.setBounds(new ResourcePosition("AlignmentProfileTab_side1FeedDirectionPanel"));
        // Each panel gets a fresh arrow label, because a Swing component can have only one parent.
        panel.add(createFeedDirectionArrow());
        return panel;
    }

    private JPanel createSide2FeedDirectionPanel() {
        JPanel panel = ViewUtils.createBlankPanel();
        panel.setLayout(new OverlayLayout(panel));

        panel.setBounds(new ResourcePosition("AlignmentProfileTab_side2FeedDirectionPanel"));
        panel.add(createFeedDirectionArrow());
        return panel;
    }

    private JLabel createFeedDirectionArrow() {
        JLabel label = new JLabel();
        label.setName("LevelTwoWindow");
        label.setIcon(ViewUtils.createImageIcon("graphic_FeedDirection.png"));
        label.setHorizontalAlignment(SwingConstants.RIGHT);
        // Make it opaque.
        label.setOpaque(true);
        return label;
    }

    protected JLabel createSide1DynamicGraphicLabel() {
        JLabel label = new JLabel();
        label.setBounds(new ResourcePosition("AlignmentProfileTab_side1DynamicGraphicLabel"));
        return label;
    }

    protected JLabel createSide2DynamicGraphicLabel() {
        JLabel label = new JLabel();
        label.setBounds(new ResourcePosition("AlignmentProfileTab_side2DynamicGraphicLabel"));
        return label;
    }

    protected abstract Icon getSide1Icon();

    protected abstract Icon getSide2Icon();

    private JSeparator createVerticalSeparator() {
        JSeparator separator = new JSeparator(JSeparator.VERTICAL);
        separator.setName("VerticalSeparator");
        separator.setBounds(new ResourcePosition("AlignmentProfileTab_verticalSeparator"));
        return separator;
    }

    protected abstract void layoutComponents();


    /****************************************************************/
    /*********************                          *****************/
    /*********************     CONTROLLER CODE      *****************/
    /*********************                          *****************/
    /****************************************************************/
    public void initialize(AlignmentFile aProfile) {
        // The profile is stored before loadData runs, because loadData reads it back through
        // getProfile.
        profile = aProfile;
        loadData();
    }

    public void loadData() {
        reflectValues(getProfile());
    }

    /**
     * Update the specified writeableProfile with the values present in the
     * current View.
     */
    protected abstract void update(WriteableAlignmentFile writeableProfile);


    /**
     * Shows the given profile's values without replacing the stored one, so a later loadData
     * brings back the stored profile's values.
     */
    public void reflectILSResult(AlignmentFile profile) {
        reflectValues(profile);
    }

    /**
     * Implementations copy the profile's values into their controls; both loadData and
     * reflectILSResult call this.
     */
    protected abstract void reflectValues(AlignmentFile profile);

}
