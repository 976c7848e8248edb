/*
 * Opens the crop wizard in a lightbox when a crop image field's select button is clicked. The
 * field component itself is passed as the originalField parameter. The wizard provider reads it
 * back to title the wizard and to receive the cropped result.
 */
package com.wellavan.crop.image.listener;

import com.axemble.vdp.ui.framework.components.events.ActionEvent;
import com.axemble.vdp.ui.framework.components.listeners.ActionListener;
import com.axemble.vdp.ui.framework.foundation.NavigateContext;
import com.axemble.vdp.ui.framework.foundation.Navigator;
import com.wellavan.crop.image.inputcomponent.CropImageInputComponent;

public class OpenCropWizardListener implements ActionListener {

    private final CropImageInputComponent cropImageInputComponent;

    public OpenCropWizardListener(CropImageInputComponent cropImageInputComponent) {
        this.cropImageInputComponent = cropImageInputComponent;
    }

    @Override
    public void onClick(ActionEvent actionEvent) {
        NavigateContext navigateContext = new NavigateContext("cropImageWizard","crop");
        navigateContext.setPartName("lightbox");
        navigateContext.setParameter("originalField", this.cropImageInputComponent);
        // Passed as raw values, null when the field has none, in which case the wizard uses
        // 300x300. The wizard parses them with Integer.parseInt, so they must be numeric.
        navigateContext.setParameter(CropImageInputComponent.HEIGHT_PROPERTY_NAME, cropImageInputComponent.getParameter(CropImageInputComponent.HEIGHT_PROPERTY_NAME));
        navigateContext.setParameter(CropImageInputComponent.WIDTH_PROPERTY_NAME, cropImageInputComponent.getParameter(CropImageInputComponent.WIDTH_PROPERTY_NAME));
        // All parameters are set before navigating, since the wizard provider reads originalField
        // as soon as it is constructed.
        Navigator.getNavigator().getCurrentNavigation().navigate(navigateContext);
    }
}
