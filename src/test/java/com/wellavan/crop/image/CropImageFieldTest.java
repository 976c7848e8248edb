/*
 * Checks the crop-image field and its two-page wizard by driving the components directly. Tests
 * click rendered buttons, upload files into fldFile and set fldCropFile to a selection JSON before
 * finishing. They then decode the resulting PNG to check its size and pixels. Each wizard is
 * opened by clicking openWizard on a field built by field(), and the helpers below chain in that
 * order: field, open, upload, finish, result. Images are blank black PNGs written to temp files,
 * except one test that paints a red band to see where the crop landed.
 */
package com.wellavan.crop.image;

import static com.wellavan.crop.image.provider.wizard.CropImageWizardProvider.FLD_CROP_FILE;
import static com.wellavan.crop.image.provider.wizard.CropImageWizardProvider.FLD_FILE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.axemble.vdoc.sdk.interfaces.IAttachment;
import com.axemble.vdoc.sdk.interfaces.IResourceController;
import com.axemble.vdp.ui.framework.composites.base.CtlAbstractWizard;
import com.axemble.vdp.ui.framework.document.AbstractDocument;
import com.axemble.vdp.ui.framework.document.AbstractField;
import com.axemble.vdp.ui.framework.foundation.Navigator;
import com.axemble.vdp.ui.framework.widgets.CtlContainer;
import com.axemble.vdp.ui.framework.widgets.components.sys.forms.FileInputSingleComponent;
import com.axemble.vdp.utils.parameters.TempUploadFile;
import com.wellavan.crop.image.inputcomponent.CropImageInputComponent;
import com.wellavan.crop.image.inputcomponent.JCropJSONConfigurationInputComponent;
import com.wellavan.crop.image.provider.wizard.CropImageWizardProvider;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Collection;
import java.util.Collections;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;

public class CropImageFieldTest {

    @Test
    public void renderShowsTheImageOrTheButtonAndErrorInfoOnlyWhenEmptyAndEditable() throws Exception {
        // The component gets 300x300 size attributes.
        CropImageInputComponent component = field("300", "300");
        component.setIncludeErrorInfo(true);
        // The message is registered on the photo field's own document. The test expects it to show
        // only while the field is empty and editable.
        component.getField().getDocument().getResourceController().inform("photo", "Required");
        String html = component.render().toHtml();
        assertTrue(html.contains("openWizard") && html.contains("Required") && !html.contains("<img"));
        component.getField().setValue(Collections.singleton(new TempUploadFile("a.png", new File("."))));
        html = component.render().toHtml();
        // With a value, the field shows the image, the open button and the delete button, and the
        // error message is gone.
        assertTrue(html.contains("<img") && html.contains("openWizard") && html.contains("deleteImage") && !html.contains("Required"));
        component.setEditable(false);
        html = component.render().toHtml();
        // Read-only hides every button but still shows the image.
        assertTrue(html.contains("<img") && !html.contains("button"));
        component.getField().setValue(null);
        // Read-only and empty renders nothing at all, not even the open button.
        assertEquals("", component.render().toHtml());
    }

    @Test
    public void deleteEmptiesTheField() throws Exception {
        CropImageInputComponent component = field("300", "300");
        component.getField().setValue(Collections.singleton(new TempUploadFile("a.png", new File("."))));
        ((CtlContainer) component.render()).findButton("deleteImage").click();
        // Delete leaves the value null rather than an empty collection.
        assertNull(component.getField().getValue());
    }

    @Test
    public void openingTheWizardStartsOnTheUploadPageWithNextHidden() throws Exception {
        CtlAbstractWizard wizard = open(field("300", "300"));
        assertTrue(wizard.getProvider() instanceof CropImageWizardProvider);
        // The wizard label is the field's label, "Photo".
        assertEquals("Photo", wizard.getLabel().toHtml());
        assertEquals("UploadPage", wizard.getCurrentSection().getName());
        // getBottomButton creates an unhidden button on first use, and such a button renders a
        // <button> tag. So the empty HTML proves the provider hid "next" rather than never
        // creating it.
        assertEquals("", wizard.getProvider().getResourceController().getBottomButton("next").toHtml());
    }

    @Test
    public void uploadAcceptsOnlyReadableImagesAsLargeAsTheField() throws Exception {
        CtlAbstractWizard wizard = open(field("400", "300"));
        // The width is one pixel short of 400 while the height is ample, so each dimension is
        // checked on its own.
        upload(wizard, image(399, 900));
        assertEquals("The image is too small: it must be at least 400 x 300 pixels.", messages(wizard).getMessage(FLD_FILE));
        // A rejected upload clears the upload field.
        assertNull(wizard.getProvider().getDocument().getAbstractFieldByName(FLD_FILE).getValue());
        File text = File.createTempFile("text", ".png");
        // The file has a .png name but text content, so it is rejected by decoding rather than by
        // extension.
        Files.writeString(text.toPath(), "no image");
        upload(wizard, text);
        assertEquals(wizard.getProvider().getStaticString("LG_CROP_IMAGE_FIELD_UNSUPPORTED_FILE_FORMAT"), messages(wizard).getMessage(FLD_FILE));
        assertEquals("UploadPage", wizard.getCurrentSection().getName());
        // Exactly 400x300 is accepted, so the minimum is inclusive, and acceptance alone moves the
        // wizard to CropPage.
        upload(wizard, image(400, 300));
        assertEquals("CropPage", wizard.getCurrentSection().getName());
    }

    @Test
    public void aFieldWithoutSizeIsCroppedTo300x300AndCancelLeavesItAlone() throws Exception {
        // No size attributes at all, so the 300x300 default applies.
        CropImageInputComponent component = field(null, null);
        CtlAbstractWizard wizard = open(component);
        // This is one pixel narrower than the default, so it is rejected.
        upload(wizard, image(299, 900));
        assertEquals("UploadPage", wizard.getCurrentSection().getName());
        upload(wizard, image(1200, 900));
        AbstractDocument document = wizard.getProvider().getDocument();
        JCropJSONConfigurationInputComponent crop = (JCropJSONConfigurationInputComponent) document.getAbstractFieldByName(FLD_CROP_FILE).getDefaultComponent();
        assertEquals("300x300", crop.getWidth() + "x" + crop.getHeight());
        String html = crop.render().toHtml();
        String uri = ((IAttachment) document.getAbstractFieldByName(FLD_FILE).getValue()).getURI();
        // The crop page shows the uploaded attachment's URI and a 300x300 minimum selection, and
        // it posts the selection through a hidden fldCropFile input.
        assertTrue(html.contains("src=\"" + uri + "\"") && html.contains("minSize: [300, 300]") && html.contains("setTimeout(start, 300)") && html.contains("type=\"hidden\" name=\"fldCropFile\""));
        finish(wizard, "{\"pMarginLeft\":0,\"pMarginTop\":0,\"rWidth\":900,\"rHeight\":600}");
        // The 900x600 selection is scaled to fit 300x300 by a factor of 1/3, giving 300x200, so
        // the ratio is kept instead of padding to a square.
        assertEquals("300x200", size(result(component)));

        Object value = component.getField().getValue();
        wizard = open(component);
        upload(wizard, image(1200, 900));
        // This clicks the first button of bottom container 2, which the test treats as cancel. It
        // closes the wizard without touching the field.
        wizard.getProvider().getResourceController().getButtonContainer(2).getFirst().click();
        assertTrue(wizard.isClosed());
        // assertSame shows the earlier value object was neither replaced nor rewritten.
        assertSame(value, component.getField().getValue());
    }

    @Test
    public void finishingWritesTheCroppedPngOrAlertsOnABadSelection() throws Exception {
        CropImageInputComponent component = field("300", "300");
        // These are an empty string and a truncated object. Both must fail the same way.
        for (String json : new String[] {"", "{\"pMarginLeft\":1"}) {
            CtlAbstractWizard wizard = cropPage(component, image(1200, 900));
            finish(wizard, json);
            assertFalse(wizard.isClosed());
            // get(0) is this wizard's first alert, since each opened wizard gets a new document
            // and resource controller.
            assertEquals("The image could not be cropped.", messages(wizard).getAlerts().get(0));
            // A failed finish stores nothing on the field.
            assertNull(component.getField().getValue());
        }
        CtlAbstractWizard wizard = cropPage(component, image(1200, 900));
        // This is a 600x600 square selection within 1200x900, halved to exactly 300x300.
        finish(wizard, "{\"pMarginLeft\":100,\"pMarginTop\":50,\"rWidth\":600,\"rHeight\":600}");
        assertTrue(wizard.isClosed());
        assertEquals("300x300", size(result(component)));
    }

    @Test
    public void aCropAreaPastTheImageEdgeIsMovedInside() throws Exception {
        BufferedImage source = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = source.getGraphics();
        graphics.setColor(Color.RED);
        // The red band covers x 500 to 799, over the full height.
        graphics.fillRect(500, 0, 300, 600);
        File file = File.createTempFile("image", ".png");
        ImageIO.write(source, "png", file);
        CropImageInputComponent component = field("300", "300");
        CtlAbstractWizard wizard = cropPage(component, file);
        // The requested area spans 600 to 900 across and 400 to 700 down, past the 800x600 edges.
        // Moving it inside gives left 500 and top 300, which lies wholly in the red band.
        finish(wizard, "{\"pMarginLeft\":600,\"pMarginTop\":400,\"rWidth\":300,\"rHeight\":300}");
        BufferedImage result = result(component);
        assertEquals(Color.RED.getRGB(), result.getRGB(0, 0));
        // Both corners red means the left edge landed at x 500 or more with a full 300x300 result.
        // That fits the shift to 500 and 300 traced above.
        assertEquals(Color.RED.getRGB(), result.getRGB(299, 299));
    }

    @Test
    public void resizeFitsWithinTheBoundsAndNeverEnlarges() {
        // The scale is the smaller of 300/1200 and 300/900, which is 1/4, giving 300x225.
        assertEquals("300x225", size(CropImageWizardProvider.resizeImageToBestSize(new BufferedImage(1200, 900, BufferedImage.TYPE_INT_RGB), 300, 300)));
        // The height limits here: 300/900 is 1/3, giving 200x300.
        assertEquals("200x300", size(CropImageWizardProvider.resizeImageToBestSize(new BufferedImage(600, 900, BufferedImage.TYPE_INT_RGB), 300, 300)));
        // Already inside the bounds, so the size is kept rather than enlarged.
        assertEquals("100x50", size(CropImageWizardProvider.resizeImageToBestSize(new BufferedImage(100, 50, BufferedImage.TYPE_INT_RGB), 300, 300)));
    }

    private static CropImageInputComponent field(String width, String height) throws Exception {
        Element config = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument().createElement("field");
        // A null width means neither attribute is set, whatever height holds.
        if (width != null) {
            config.setAttribute("width", width);
            config.setAttribute("height", height);
        }
        CropImageInputComponent component = new CropImageInputComponent();
        component.init(new AbstractField(new AbstractDocument(), "photo", "Photo"), config);
        return component;
    }

    private static CtlAbstractWizard open(CropImageInputComponent component) throws Exception {
        ((CtlContainer) component.render()).findButton("openWizard").click();
        return Navigator.getNavigator().getWizard();
    }

    private static CtlAbstractWizard cropPage(CropImageInputComponent component, File image) throws Exception {
        CtlAbstractWizard wizard = open(component);
        upload(wizard, image);
        return wizard;
    }

    private static void upload(CtlAbstractWizard wizard, File file) throws Exception {
        ((FileInputSingleComponent) wizard.getProvider().getDocument().getAbstractFieldByName(FLD_FILE).getDefaultComponent()).upload(file);
    }

    private static void finish(CtlAbstractWizard wizard, String json) {
        // The JSON goes in as the raw string value of fldCropFile, as the hidden input would carry
        // it.
        wizard.getProvider().getDocument().getAbstractFieldByName(FLD_CROP_FILE).setValue(json);
        wizard.finish();
    }

    private static IResourceController messages(CtlAbstractWizard wizard) {
        // This is the wizard document's controller, where upload messages and finish alerts are
        // recorded.
        return wizard.getProvider().getResourceController();
    }

    private static File image(int width, int height) throws Exception {
        File file = File.createTempFile("image", ".png");
        // New TYPE_INT_RGB pixels are zero, so the PNG is all black.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    private static String size(BufferedImage image) {
        return image.getWidth() + "x" + image.getHeight();
    }

    @SuppressWarnings("unchecked")
    private static BufferedImage result(CropImageInputComponent component) throws Exception {
        // This takes the first attachment of the field's collection value. It throws if no crop
        // was stored.
        try (InputStream in = ((Collection<IAttachment>) component.getField().getValue()).iterator().next().getInputStream()) {
            return ImageIO.read(in);
        }
    }
}
