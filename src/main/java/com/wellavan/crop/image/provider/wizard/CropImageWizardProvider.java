/*
 * Drives a two-page crop wizard opened from a crop image field. On UploadPage a file is chosen and
 * checked; on CropPage it is shown for cropping with JCrop. The constructor takes the originating
 * field component from the originalField parameter and uses its label as the wizard title.
 * Activating a page either attaches the upload check or configures the JCrop input with the image
 * and target size. terminate then cuts the chosen rectangle out of the uploaded image and shrinks
 * it to fit the target size. It writes the result as PNG to a temporary upload file and sets that
 * file as the field's single value.
 */
package com.wellavan.crop.image.provider.wizard;

import com.axemble.vdoc.sdk.interfaces.IAttachment;
import com.axemble.vdoc.sdk.interfaces.runtime.INavigateContext;
import com.axemble.vdoc.sdk.providers.BaseWizardProvider;
import com.axemble.vdoc.sdk.utils.Logger;
import com.axemble.vdp.ui.core.document.fields.SingleFileField;
import com.axemble.vdp.ui.framework.Constants;
import com.axemble.vdp.ui.framework.components.events.ActionEvent;
import com.axemble.vdp.ui.framework.components.listeners.ActionListener;
import com.axemble.vdp.ui.framework.composites.base.CtlAbstractWizard;
import com.axemble.vdp.ui.framework.composites.base.ISection;
import com.axemble.vdp.ui.framework.document.AbstractDocument;
import com.axemble.vdp.ui.framework.document.AbstractField;
import com.axemble.vdp.ui.framework.widgets.CtlButton;
import com.axemble.vdp.ui.framework.widgets.CtlLocalizedText;
import com.axemble.vdp.ui.framework.widgets.CtlText;
import com.axemble.vdp.ui.framework.widgets.components.sys.forms.FileInputSingleComponent;
import com.axemble.vdp.utils.parameters.TempUploadFile;
import com.wellavan.crop.image.inputcomponent.CropImageInputComponent;
import com.wellavan.crop.image.inputcomponent.JCropJSONConfigurationInputComponent;
import com.wellavan.crop.image.listener.ValidateImageAndGoToCropListener;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

public class CropImageWizardProvider extends BaseWizardProvider {

    public static final String FLD_FILE = "fldFile";
    public static final String FLD_CROP_FILE = "fldCropFile";
    private static final Logger LOG = Logger.getLogger(CropImageWizardProvider.class);
    /**
     * The field that opened the wizard; terminate writes the cropped image into it.
     */
    private final CropImageInputComponent cropImageInputComponent;

    public CropImageWizardProvider(INavigateContext context, AbstractDocument document, CtlAbstractWizard abstractWizard) {
        super(context, document, abstractWizard);
        // The cast relies on the opener passing the component itself, as the select button's
        // listener does.
        this.cropImageInputComponent = (CropImageInputComponent) context.getParameterObject("originalField");
        getWizard().setLabel(new CtlText(this.cropImageInputComponent.getField().getProperty().getLabel()));
    }

    /**
     * Reads a size parameter of the wizard
     *
     * @param context      the wizard's context
     * @param name         the parameter's name
     * @param defaultValue the size used when the parameter is missing
     * @return the size; a value that is not a number throws NumberFormatException
     */
    public static int getDimension(INavigateContext context, String name, int defaultValue) {
        // For example, a missing width gives the 300 default, "250" gives 250, and any non-numeric
        // text throws.
        return context.getParameterString(name) == null ? defaultValue : Integer.parseInt(context.getParameterString(name));
    }

    /**
     * Shrinks the image so that it fits within the given dimension
     *
     * @param image  the image to resize
     * @param width  the maximum width
     * @param height the maximum height
     * @return the resized image
     */
    public static BufferedImage resizeImageToBestSize(BufferedImage image, float width, float height) {
        // A ratio of 1 keeps images already within bounds at their size, so small images are never
        // enlarged.
        float resizeRatio = 1;
        if (image.getWidth() > width || image.getHeight() > height) {
            if (image.getWidth() > image.getHeight()) {
                // For example, a 1200x600 image into 300x300 gives 300/1200 = 0.25, so 300x150,
                // whose height fits.
                resizeRatio = width / image.getWidth();
                //The scaled height must not exceed the maximum height
                if (height < resizeRatio * image.getHeight()) {
                    // For example, a 800x400 image into 600x100 first gives 0.75, so a height of
                    // 300 that overflows. The ratio becomes 100/400 = 0.25, so 200x100.
                    resizeRatio = height / image.getHeight();
                }
            } else {
                // For example, a 400x1000 image into 300x300 gives 0.3, so 120x300.
                resizeRatio = height / image.getHeight();
                //The scaled width must not exceed the maximum width
                if (width < resizeRatio * image.getWidth()) {
                    resizeRatio = width / image.getWidth();
                }
            }
        }
        // Even at ratio 1 the image is redrawn into a new buffer of the same size.
        return resizeImage(image, resizeRatio);
    }

    /**
     * Scales the image by the given ratio
     *
     * @param image        the image to resize
     * @param resizeFactor the ratio applied to both dimensions
     * @return the resized image
     */
    public static BufferedImage resizeImage(BufferedImage image, float resizeFactor) {
        // This constructor rejects TYPE_CUSTOM, so ARGB is used instead. Sizes are truncated to
        // int, and a side that rounds down to 0 makes the constructor throw.
        BufferedImage resizedImage = new BufferedImage((int) (image.getWidth() * resizeFactor), (int) (image.getHeight() * resizeFactor), (image.getType() == BufferedImage.TYPE_CUSTOM ? BufferedImage.TYPE_INT_ARGB : image.getType()));
        Graphics2D graphic = resizedImage.createGraphics();
        try {
            graphic.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
            // Drawing into the target size scales the source with bicubic interpolation. No
            // observer is needed because a BufferedImage is already fully loaded.
            graphic.drawImage(image, 0, 0, (int) (image.getWidth() * resizeFactor), (int) (image.getHeight() * resizeFactor), null);
        } finally {
            // Disposing in finally releases the graphics context even if drawing throws.
            graphic.dispose();
        }
        return resizedImage;
    }

    @Override
    public void activate(ISection section) {
        // Section names must match these strings exactly; any other section needs no setup.
        switch (section.getName()) {
            case "CropPage":
                activateCropPage();

                break;
            case "UploadPage":
                activateUploadPage();

                break;
            default:
                break;
        }
    }

    private void activateUploadPage() {
        // Assumes the fldFile field's default widget is a single-file field with a single-file
        // input component.
        FileInputSingleComponent fileInputSingleComponent = (FileInputSingleComponent) (((SingleFileField) getDocument().getDefaultWidget(FLD_FILE)).getInputComponent());
        // With next hidden, the upload page advances only through the listener's goNext after a
        // valid image.
        getResourceController().getBottomButton("next").setHidden(true);
        // The listener receives the navigation context so it can read the same target size used
        // later.
        fileInputSingleComponent.addChangeListener(new ValidateImageAndGoToCropListener(getResourceController(), getWizard(), context, fileInputSingleComponent));
    }

    private void activateCropPage() {
        IAttachment attachment = (IAttachment) getDocument().getAbstractFieldByName(FLD_FILE).getValue();
        // Missing parameters fall back to 300x300, as in the upload check and terminate.
        int width = getDimension(context, CropImageInputComponent.WIDTH_PROPERTY_NAME, CropImageInputComponent.WIDTH_DEFAULT_VALUE);
        int height = getDimension(context, CropImageInputComponent.HEIGHT_PROPERTY_NAME, CropImageInputComponent.HEIGHT_DEFAULT_VALUE);
        // The crop field's default component must be the JCrop input, whose value terminate later
        // parses as JSON.
        JCropJSONConfigurationInputComponent jCropJSONConfigurationInputComponent = ((JCropJSONConfigurationInputComponent)getDocument().getAbstractFieldByName(FLD_CROP_FILE).getDefaultComponent());
        jCropJSONConfigurationInputComponent.setImage(attachment);
        jCropJSONConfigurationInputComponent.setHeight(height);
        jCropJSONConfigurationInputComponent.setWidth(width);
        CtlButton abortButton = new CtlButton("cancel");
        abortButton.setLabel(new CtlLocalizedText("LG_CANCEL"));
        // Closes the wizard straight from the crop page through this added cancel button.
        abortButton.addActionListener(new ActionListener() {
            @Override
            public void onClick(ActionEvent event) {
                getWizard().close();
            }
        });
        // Inserted first in the button container with index 2, ahead of the wizard's own buttons
        // there.
        getResourceController().getButtonContainer(2).addFirst(abortButton);
    }

    @Override
    public boolean terminate() {
        AbstractField cropField = getDocument().getAbstractFieldByName(FLD_CROP_FILE);
        // Holds the JSON text submitted by the JCrop input; malformed text makes the JSONObject
        // constructor throw JSONException.
        String value = (String) cropField.getValue();
        IAttachment attachment = (IAttachment)getDocument().getAbstractFieldByName(FLD_FILE).getValue();
        try {
            JSONObject jsonObject = new JSONObject(value);
            // getInt throws JSONException when a key is missing, which aborts the crop with an
            // alert.
            int marginLeft = jsonObject.getInt("pMarginLeft");
            int marginTop = jsonObject.getInt("pMarginTop");

            int cropWidth = jsonObject.getInt("rWidth");
            int cropHeight = jsonObject.getInt("rHeight");


            try (InputStream is = attachment.getInputStream()) {
                BufferedImage src = ImageIO.read(is);
                // The rectangle is first shrunk to the image and then shifted inside it. For
                // example, on an 800x600 source, a width of 820 at left 10 becomes 800 wide. Since
                // 800 + 10 exceeds 800, left becomes 0.
                cropWidth = cropWidth > src.getWidth() ? src.getWidth() : cropWidth;
                cropHeight = cropHeight > src.getHeight() ? src.getHeight() : cropHeight;

                // Moving the left edge back keeps the rectangle's right edge on the image.
                if (cropWidth + marginLeft > src.getWidth()) {
                    marginLeft = src.getWidth() - cropWidth;
                }

                if (cropHeight + marginTop > src.getHeight()) {
                    marginTop = src.getHeight() - cropHeight;
                }
                // getSubimage shares the source's pixel data rather than copying it, and the
                // resize below draws it into a new image.
                BufferedImage croppedImage = src.getSubimage(marginLeft, marginTop, cropWidth, cropHeight);
                // Missing parameters fall back to 300x300, as on the crop page.
                int width = getDimension(context, CropImageInputComponent.WIDTH_PROPERTY_NAME, CropImageInputComponent.WIDTH_DEFAULT_VALUE);
                int height = getDimension(context, CropImageInputComponent.HEIGHT_PROPERTY_NAME, CropImageInputComponent.HEIGHT_DEFAULT_VALUE);

                // For example, a 600x600 crop with the default 300x300 target is scaled by 0.5 to
                // 300x300.
                BufferedImage resizedImage = resizeImageToBestSize(croppedImage, width, height);
                // The output is always PNG under the fixed name news.png in the upload directory,
                // whatever the uploaded format.
                TempUploadFile tempFile = new TempUploadFile("news.png", new File(Constants.UPLOAD_DIR));
                try (OutputStream os = tempFile.getOutputStream()) {
                    ImageIO.write(resizedImage, "png", os);
                }
                // A one-element collection replaces any previous image, matching the single file
                // allowed by the field component.
                cropImageInputComponent.getField().setValue(Collections.singleton(tempFile));

            }


            return true;
        } catch (JSONException | IOException e) {
            // JSON and I/O failures are logged and shown in an alert, and terminate then returns
            // false instead of true.
            LOG.error(e);
            getResourceController().alert(getStaticString("LG_CROP_IMAGE_IMAGE_CROPPING_FAILED"));
        }


        return false;
    }
}
