/*
 * Checks the file picked on the wizard's upload page and advances to the crop page when it is
 * usable. On each change of the file input while the wizard is on UploadPage, the attachment is
 * decoded with ImageIO. An undecodable file, a read failure, or an image smaller than the required
 * size is reported on the file field instead of advancing. The upload page hides its next button,
 * so moving on from there relies on this listener calling goNext.
 */
package com.wellavan.crop.image.listener;

import com.axemble.vdoc.sdk.Modules;
import com.axemble.vdoc.sdk.interfaces.IAttachment;
import com.axemble.vdoc.sdk.interfaces.IResourceController;
import com.axemble.vdoc.sdk.interfaces.runtime.INavigateContext;
import com.axemble.vdoc.sdk.utils.Logger;
import com.axemble.vdp.ui.framework.components.events.ChangeEvent;
import com.axemble.vdp.ui.framework.components.listeners.ChangeListener;
import com.axemble.vdp.ui.framework.composites.base.CtlAbstractWizard;
import com.axemble.vdp.ui.framework.widgets.components.sys.forms.FileInputSingleComponent;
import com.wellavan.crop.image.inputcomponent.CropImageInputComponent;
import com.wellavan.crop.image.provider.wizard.CropImageWizardProvider;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class ValidateImageAndGoToCropListener implements ChangeListener {

	private static final Logger LOG = Logger.getLogger(ValidateImageAndGoToCropListener.class);

	protected IResourceController resourceController;
	protected FileInputSingleComponent fileInputSingleComponent;
	protected CtlAbstractWizard wizard;
	/**
	 * Minimum size the uploaded image must reach, read once from the navigation context.
	 */
	private Integer height;
	private Integer width;

	public ValidateImageAndGoToCropListener(IResourceController resourceController, CtlAbstractWizard wizard, INavigateContext context, FileInputSingleComponent fileInputSingleComponent) {
		this.resourceController = resourceController;
		this.wizard = wizard;
		this.fileInputSingleComponent = fileInputSingleComponent;
		// Parsed once, when the upload page is activated. A missing parameter falls back to the
		// default size, and a non-numeric one throws NumberFormatException there.
		this.height = CropImageWizardProvider.getDimension(context, CropImageInputComponent.HEIGHT_PROPERTY_NAME, CropImageInputComponent.HEIGHT_DEFAULT_VALUE);
		this.width = CropImageWizardProvider.getDimension(context, CropImageInputComponent.WIDTH_PROPERTY_NAME, CropImageInputComponent.WIDTH_DEFAULT_VALUE);
	}

	@Override
	public void onChange(ChangeEvent changeEvent) {
		// Changes fired while another section is shown are ignored.
		if (!"UploadPage".equals(wizard.getCurrentSection().getName()))
			return;
		IAttachment attachment = (IAttachment)fileInputSingleComponent.getAbstractField().getValue();
		// An empty file field has no attachment to check.
		if (attachment == null)
			return;
			// The stream is closed by try-with-resources, whether decoding succeeds or fails.
			try (InputStream is = attachment.getInputStream()) {
				BufferedImage image = ImageIO.read(is);
				// ImageIO.read returns null when no registered reader recognises the data.
				if (image == null) {
					resourceController.inform(CropImageWizardProvider.FLD_FILE, Modules.getPortalModule().getStaticString("LG_CROP_IMAGE_FIELD_UNSUPPORTED_FILE_FORMAT"));
					return;
				}
				// For example, with a required 300x300, a 400x250 image fails because 250 is below
				// 300. A 300x300 image passes, since equality is enough.
				if (validateImageDimension(image)) {
					wizard.goNext();
				}else{
					wizard.getProvider().getResourceController().inform(CropImageWizardProvider.FLD_FILE,wizard.getStaticString("LG_CROP_IMAGE_IMAGE_TOO_SMALL", Integer.toString(this.width), Integer.toString(this.height)));
					// Clearing the uploaded file makes the user pick another before the wizard can
					// advance.
					wizard.getProvider().getDocument().getAbstractFieldByName(CropImageWizardProvider.FLD_FILE).setValue(null);
				}
			} catch (IOException e) {
				LOG.error(e);
				resourceController.inform(CropImageWizardProvider.FLD_FILE, Modules.getPortalModule().getStaticString("LG_CROP_IMAGE_FIELD_UNABLE_TO_READ_FILE"));
			}
	}

	/**
	 * Both sides must reach the minimum; a large width does not make up for a short height.
	 */
	private boolean validateImageDimension(BufferedImage image) {
		return image.getHeight()>=this.height && image.getWidth()>=this.width;
	}


}
