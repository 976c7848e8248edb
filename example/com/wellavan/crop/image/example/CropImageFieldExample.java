/*
 * Runs a crop-image field end to end from the command line, with args IMAGE CROP_JSON and optional
 * WIDTH HEIGHT. It first initialises a CropImageInputComponent on a "photo" field, then clicks its
 * openWizard button. It then uploads IMAGE into the wizard's fldFile field. If the wizard reaches
 * the crop page, it sets fldCropFile to CROP_JSON, finishes, and reads back the cropped
 * attachment. Steps must run in this order because each step reads what the one before left
 * behind: the Navigator singleton holds the opened wizard, and that wizard's own document holds
 * the upload and crop fields.
 */
package com.wellavan.crop.image.example;

import com.axemble.vdoc.sdk.interfaces.IAttachment;
import com.axemble.vdp.ui.framework.composites.base.CtlAbstractWizard;
import com.axemble.vdp.ui.framework.document.AbstractDocument;
import com.axemble.vdp.ui.framework.document.AbstractField;
import com.axemble.vdp.ui.framework.foundation.Navigator;
import com.axemble.vdp.ui.framework.widgets.CtlContainer;
import com.axemble.vdp.ui.framework.widgets.components.sys.forms.FileInputSingleComponent;
import com.wellavan.crop.image.inputcomponent.CropImageInputComponent;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.util.Collection;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

/**
 * Plays the host's part through the stand-in of its SDK. Arguments: IMAGE CROP_JSON [WIDTH HEIGHT].
 */
public class CropImageFieldExample {

    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws Exception {
        Element config = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument().createElement("field");
        // Both size attributes are set only when all four args are given. With fewer, the config
        // has no size, and the tests show the wizard then requires and crops to 300x300.
        if (args.length >= 4) {
            config.setAttribute(CropImageInputComponent.WIDTH_PROPERTY_NAME, args[2]);
            config.setAttribute(CropImageInputComponent.HEIGHT_PROPERTY_NAME, args[3]);
        }
        AbstractField photo = new AbstractField(new AbstractDocument(), "photo", "Photo");
        CropImageInputComponent component = new CropImageInputComponent();
        component.init(photo, config);
        System.out.println("Field: " + component.render().toHtml());

        ((CtlContainer) component.render()).findButton("openWizard").click();
        // The openWizard click leaves the opened wizard in the Navigator singleton, which is read
        // back here.
        CtlAbstractWizard wizard = Navigator.getNavigator().getWizard();
        System.out.println("Wizard: " + wizard.getLabel().toHtml() + ", on " + wizard.getCurrentSection().getName());

        // This is the wizard's own document, separate from the one holding the photo field, so
        // fldFile and fldCropFile are looked up here.
        AbstractDocument document = wizard.getProvider().getDocument();
        ((FileInputSingleComponent) document.getAbstractFieldByName("fldFile").getDefaultComponent()).upload(new File(args[0]));
        System.out.println("Upload: " + document.getResourceController().getMessage("fldFile") + ", on " + wizard.getCurrentSection().getName());
        // A rejected upload (too small or not decodable) keeps the wizard on UploadPage with the
        // reason printed above. No crop can follow, so the run stops.
        if ("UploadPage".equals(wizard.getCurrentSection().getName())) {
            return;
        }

        AbstractField cropField = document.getAbstractFieldByName("fldCropFile");
        System.out.println("Crop page: " + cropField.getDefaultComponent().render().toHtml());
        // CROP_JSON carries pMarginLeft, pMarginTop, rWidth and rHeight in source pixels. An empty
        // or truncated string makes finish raise an alert and leave the wizard open.
        cropField.setValue(args[1]);
        wizard.finish();
        System.out.println("Finish: alerts " + document.getResourceController().getAlerts() + ", closed " + wizard.isClosed());
        System.out.println("Field: " + component.render().toHtml());
        // The value stays null when finish failed, so only a successful crop reaches the read and
        // delete below.
        if (photo.getValue() != null) {
            // The field holds a collection of attachments, and the crop result is its first
            // element.
            IAttachment image = ((Collection<IAttachment>) photo.getValue()).iterator().next();
            try (InputStream in = image.getInputStream()) {
                BufferedImage cropped = ImageIO.read(in);
                System.out.println("Image: " + image.getURI() + ", " + cropped.getWidth() + "x" + cropped.getHeight());
            }
            ((CtlContainer) component.render()).findButton("deleteImage").click();
            // Per the tests, delete sets the value to null, so this shows the empty editable field
            // with only its open button.
            System.out.println("After delete: " + component.render().toHtml());
        }
    }
}
