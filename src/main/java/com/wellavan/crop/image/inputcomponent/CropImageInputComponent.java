package com.wellavan.crop.image.inputcomponent;

import com.axemble.vdoc.sdk.exceptions.RenderException;
import com.axemble.vdoc.sdk.interfaces.IAttachment;
import com.axemble.vdoc.sdk.interfaces.ui.IWritable;
import com.axemble.vdp.ui.framework.document.fields.IAbstractField;
import com.axemble.vdp.ui.framework.widgets.CtlButton;
import com.axemble.vdp.ui.framework.widgets.CtlContainer;
import com.axemble.vdp.ui.framework.widgets.CtlDiv;
import com.axemble.vdp.ui.framework.widgets.CtlImage;
import com.axemble.vdp.ui.framework.widgets.CtlLocalizedText;
import com.axemble.vdp.ui.framework.widgets.CtlText;
import com.axemble.vdp.ui.framework.widgets.components.sys.forms.FileInputComponent;
import com.axemble.vdp.ui.framework.writers.CtlFieldErrorMessageWriter;
import com.wellavan.crop.image.listener.DeleteImageListener;
import com.wellavan.crop.image.listener.OpenCropWizardListener;

import java.util.Collection;

import org.w3c.dom.Element;

/**
 * File input component holding a single image, which is selected and cropped through the crop image wizard.
 */
public class CropImageInputComponent extends FileInputComponent {

    /**
     * Keys of the field parameters that OpenCropWizardListener passes to the wizard. The wizard
     * uses them as the minimum upload size and as the bounds of the final resize.
     */
    public static final String WIDTH_PROPERTY_NAME = "width";
    public static final String HEIGHT_PROPERTY_NAME = "height";
    /**
     * These defaults apply throughout the wizard, in the upload check, on the crop page and in
     * terminate, when the field has no width or height parameter.
     */
    public static final int WIDTH_DEFAULT_VALUE = 300;
    public static final int HEIGHT_DEFAULT_VALUE = 300;

    @Override
    public void init(IAbstractField field, Element config) {
        super.init(field, config);
        setThrowEvents(true);
        // Only one attachment is kept. render shows only the first one, and the wizard replaces
        // the value with a one-element collection.
        setMaxFileNumber(1);
    }

    /**
     * If an image is set, renders its preview, with buttons to replace or delete it when editable.
     * Otherwise, when editable, renders a button opening the crop wizard and the error info if requested.
     * Else, renders an empty text.
     *
     * @return the rendered widget
     */
    @SuppressWarnings("unchecked")
    public IWritable render() throws RenderException {
        // Both a null value and an empty collection mean no image is set.
        if(getField().getValue() != null && !((Collection<IAttachment>)getField().getValue()).isEmpty()){
            CtlDiv container = new CtlDiv();
            container.addAttribute("class", "crop-image-field-preview");
            CtlImage image = new CtlImage(((Collection<IAttachment>) getField().getValue()).iterator().next().getURI());
            container.addContent(image);
            if(isEditable()) {
                CtlButton buttonToOpenWizard = new CtlButton("openWizard");
                buttonToOpenWizard.setLabel(new CtlLocalizedText("LG_UPLOAD_SELECT_FILE"));
                buttonToOpenWizard.setAdditionnalCssStyle("open-image-crop-wizard");
                buttonToOpenWizard.addActionListener(new OpenCropWizardListener(this));
                container.addContent(buttonToOpenWizard);

                CtlButton deleteImageButton = new CtlButton("deleteImage");
                deleteImageButton.setLabel(new CtlLocalizedText("LG_DELETE"));
                deleteImageButton.setAdditionnalCssStyle("delete-image");
                deleteImageButton.addActionListener(new DeleteImageListener(this));
                container.addContent(deleteImageButton);
            }
            return container;
        }
        if(isEditable()) {
            CtlButton buttonToOpenWizard = new CtlButton("openWizard");
            buttonToOpenWizard.setLabel(new CtlLocalizedText("LG_UPLOAD_SELECT_FILE"));
            buttonToOpenWizard.addActionListener(new OpenCropWizardListener(this));
            CtlContainer container = new CtlContainer();
            container.add(buttonToOpenWizard);
            // Error info is shown only in the empty, editable state. It is never shown next to a
            // preview.
            if(isIncludeErrorInfo()) {
                CtlFieldErrorMessageWriter errorMessageWriter = (CtlFieldErrorMessageWriter) renderErrorInfo();
                container.add(errorMessageWriter);
            }

            return container;
        }
        // A read-only field with no image renders as empty text.
        return new CtlText();
    }
}
