/*
 * Clears the crop image field's value when its delete button is clicked. The field's next render
 * then shows only the button that opens the crop wizard.
 */
package com.wellavan.crop.image.listener;

import com.axemble.vdp.ui.framework.components.events.ActionEvent;
import com.axemble.vdp.ui.framework.components.listeners.ActionListener;
import com.wellavan.crop.image.inputcomponent.CropImageInputComponent;

public class DeleteImageListener implements ActionListener {

    private final CropImageInputComponent cropImageInputComponent;

    public DeleteImageListener(CropImageInputComponent cropImageInputComponent) {
        this.cropImageInputComponent = cropImageInputComponent;
    }

    @Override
    public void onClick(ActionEvent actionEvent) {
        cropImageInputComponent.getField().setValue(null);
    }
}
