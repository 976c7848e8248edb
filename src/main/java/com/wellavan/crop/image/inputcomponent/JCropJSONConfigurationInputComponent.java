/*
 * Renders a hidden input through an HTML template, together with the image to crop, the target
 * width and height, and a timeout read from configuration. The wizard's crop page calls setImage,
 * setWidth and setHeight before this renders. The hidden input's value is the JSON string that the
 * wizard's terminate later parses to cut the image.
 */
package com.wellavan.crop.image.inputcomponent;

import com.axemble.vdoc.core.helpers.ConfigurationHelper;
import com.axemble.vdoc.sdk.exceptions.RenderException;
import com.axemble.vdoc.sdk.interfaces.IAttachment;
import com.axemble.vdoc.sdk.interfaces.ui.IWritable;
import com.axemble.vdp.ui.framework.template.TemplateWriter;
import com.axemble.vdp.ui.framework.widgets.CtlImage;
import com.axemble.vdp.ui.framework.widgets.components.sys.forms.HiddenInputComponent;

/**
 * Hidden input holding the json configuration returned by JCrop
 */
public class JCropJSONConfigurationInputComponent extends HiddenInputComponent {

    /**
     * Set by the crop page to the uploaded file; render reads its URI, so it must be set before
     * rendering.
     */
    protected IAttachment image;
    /**
     * Both sizes stay 0 until the crop page sets them from the wizard parameters.
     */
    private int height;
    private int width;

    public void setImage(IAttachment image) {
        this.image = image;
    }

    /**
     * Renders the hidden input together with the image to crop and the expected dimensions.
     *
     * @return the writer of the template jcrop-json-configuration-input-component.html
     */
    @Override
    public IWritable render() throws RenderException {
        TemplateWriter tw = getCtrlTemplateWriter("../custom/controls/jcrop-json-configuration-input-component.html");
        // The hidden input rendered by the parent class is embedded in the template, so its
        // submitted value still reaches the field.
        tw.setEntry("hiddenInputJsonConfig",super.render());
        CtlImage ctlImage = new CtlImage(image.getURI());
        ctlImage.setCssClass("crop-image-field-original-image");
        tw.setEntry("image",ctlImage);
        tw.setEntry("width", Integer.toString(getWidth()));
        tw.setEntry("height", Integer.toString(getHeight()));
        // Falls back to "300" when the configuration key is absent; the value reaches the template
        // as text.
        tw.setEntry("timeout", ConfigurationHelper.getString("crop.image.field.internet.explorer.image.load.timeout", "300"));
        return tw;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
