package com.synonex.videoinspector;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageOutputStream;

/** Media files made by the tests, with the JDK's own image writers. */
public final class TestMedia {
    private TestMedia() {
    }

    /** An animated GIF of the given frames, each a solid colour of its own, 100 ms apart. */
    public static File gif(File file, int frames, int width, int height) throws IOException {
        int[] delays = new int[frames];
        java.util.Arrays.fill(delays, 100);
        return gif(file, delays, width, height);
    }

    /** An animated GIF of one frame per delay (ms, a multiple of 10), each a colour of its own. */
    public static File gif(File file, int[] delaysMs, int width, int height) throws IOException {
        int frames = delaysMs.length;
        file.getParentFile().mkdirs();
        ImageWriter writer = ImageIO.getImageWritersByFormatName("gif").next();
        try (ImageOutputStream out = ImageIO.createImageOutputStream(file)) {
            writer.setOutput(out);
            writer.prepareWriteSequence(null);
            for (int i = 0; i < frames; i++) {
                BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = image.createGraphics();
                g.setColor(Color.getHSBColor(i / (float) frames, 0.8f, 0.9f));
                g.fillRect(0, 0, width, height);
                g.dispose();
                IIOMetadata meta = writer.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(image), null);
                String format = meta.getNativeMetadataFormatName();
                IIOMetadataNode root = (IIOMetadataNode) meta.getAsTree(format);
                IIOMetadataNode control = new IIOMetadataNode("GraphicControlExtension");
                control.setAttribute("disposalMethod", "none");
                control.setAttribute("userInputFlag", "FALSE");
                control.setAttribute("transparentColorFlag", "FALSE");
                control.setAttribute("delayTime", String.valueOf(delaysMs[i] / 10));
                control.setAttribute("transparentColorIndex", "0");
                root.appendChild(control);
                if (i == 0) {
                    // Loops forever, as animated GIFs do (NETSCAPE2.0, count 0).
                    IIOMetadataNode apps = new IIOMetadataNode("ApplicationExtensions");
                    IIOMetadataNode loop = new IIOMetadataNode("ApplicationExtension");
                    loop.setAttribute("applicationID", "NETSCAPE");
                    loop.setAttribute("authenticationCode", "2.0");
                    loop.setUserObject(new byte[]{1, 0, 0});
                    apps.appendChild(loop);
                    root.appendChild(apps);
                }
                meta.setFromTree(format, root);
                writer.writeToSequence(new IIOImage(image, null, meta), null);
            }
            writer.endWriteSequence();
        } finally {
            writer.dispose();
        }
        return file;
    }

    /** A decoded GIF: each shown frame's centre colour (RGB), delay in ms, and the GIF's size. */
    public static final class Gif {
        public final java.util.List<Integer> colours = new java.util.ArrayList<>();
        public final java.util.List<Integer> delays = new java.util.ArrayList<>();
        /** How many colours each shown frame has. */
        public final java.util.List<Integer> colourCounts = new java.util.ArrayList<>();
        /** Each shown frame as a viewer shows it. */
        public final java.util.List<BufferedImage> frames = new java.util.ArrayList<>();
        /** Each shown frame's top-left pixel, alpha included. */
        public final java.util.List<Integer> corners = new java.util.ArrayList<>();
        public int width;
        public int height;
        /** The NETSCAPE2.0 loop count (0 = forever), -1 without one. */
        public int loops = -1;
    }

    /**
     * Reads a GIF with the JDK's reader as a viewer shows it: each frame drawn over what the frames
     * before it left (their offsets, transparency and disposal), read at its centre and corner.
     */
    public static Gif readGif(File file) throws IOException {
        Gif gif = new Gif();
        javax.imageio.ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        try (javax.imageio.stream.ImageInputStream in = ImageIO.createImageInputStream(file)) {
            reader.setInput(in);
            IIOMetadataNode stream = (IIOMetadataNode) reader.getStreamMetadata().getAsTree("javax_imageio_gif_stream_1.0");
            IIOMetadataNode screen = (IIOMetadataNode) stream.getElementsByTagName("LogicalScreenDescriptor").item(0);
            gif.width = Integer.parseInt(screen.getAttribute("logicalScreenWidth"));
            gif.height = Integer.parseInt(screen.getAttribute("logicalScreenHeight"));
            BufferedImage canvas = new BufferedImage(gif.width, gif.height, BufferedImage.TYPE_INT_ARGB);
            int count = reader.getNumImages(true);
            for (int i = 0; i < count; i++) {
                BufferedImage frame = reader.read(i);
                IIOMetadataNode root = (IIOMetadataNode) reader.getImageMetadata(i).getAsTree("javax_imageio_gif_image_1.0");
                IIOMetadataNode place = (IIOMetadataNode) root.getElementsByTagName("ImageDescriptor").item(0);
                org.w3c.dom.NodeList apps = root.getElementsByTagName("ApplicationExtension");
                for (int a = 0; a < apps.getLength(); a++) {
                    IIOMetadataNode app = (IIOMetadataNode) apps.item(a);
                    byte[] data = (byte[]) app.getUserObject();
                    if ("NETSCAPE".equals(app.getAttribute("applicationID")) && data.length >= 3) {
                        gif.loops = (data[1] & 0xFF) | (data[2] & 0xFF) << 8;
                    }
                }
                int left = Integer.parseInt(place.getAttribute("imageLeftPosition"));
                int top = Integer.parseInt(place.getAttribute("imageTopPosition"));
                IIOMetadataNode control = (IIOMetadataNode) root.getElementsByTagName("GraphicControlExtension").item(0);
                String disposal = control == null ? "none" : control.getAttribute("disposalMethod");
                BufferedImage before = "restoreToPrevious".equals(disposal) ? copy(canvas) : null;
                Graphics2D g = canvas.createGraphics();
                g.drawImage(frame, left, top, null);
                g.dispose();
                gif.colours.add(canvas.getRGB(gif.width / 2, gif.height / 2) & 0xFFFFFF);
                gif.corners.add(canvas.getRGB(0, 0));
                gif.frames.add(copy(canvas));
                java.util.Set<Integer> shown = new java.util.HashSet<>();
                for (int pixel : canvas.getRGB(0, 0, gif.width, gif.height, null, 0, gif.width)) {
                    shown.add(pixel);
                }
                gif.colourCounts.add(shown.size());
                gif.delays.add(control == null ? 0 : Integer.parseInt(control.getAttribute("delayTime")) * 10);
                if ("restoreToBackgroundColor".equals(disposal)) {
                    Graphics2D clear = canvas.createGraphics();
                    clear.setComposite(java.awt.AlphaComposite.Clear);
                    clear.fillRect(left, top, frame.getWidth(), frame.getHeight());
                    clear.dispose();
                } else if (before != null) {
                    canvas = before;
                }
            }
        } finally {
            reader.dispose();
        }
        return gif;
    }

    private static BufferedImage copy(BufferedImage image) {
        BufferedImage copy = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = copy.createGraphics();
        g.drawImage(image, 0, 0, null);
        g.dispose();
        return copy;
    }

    /** A GIF whose frames are each as many vertical stripes as it is wide, all of other colours. */
    public static File stripes(File file, int frames, int width, int height) throws IOException {
        BufferedImage[] images = new BufferedImage[frames];
        for (int i = 0; i < frames; i++) {
            images[i] = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < width; x++) {
                int rgb = Color.HSBtoRGB((x + i * 7) / (float) width, 0.3f + 0.7f * x / width, 0.9f);
                for (int y = 0; y < height; y++) {
                    images[i].setRGB(x, y, rgb);
                }
            }
        }
        return sequence(file, images);
    }

    /** A two-frame GIF of 4 x 2 blocks, each of a colour of its own: where each block lands tells a turn from a flip. */
    public static File grid(File file, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, Color.HSBtoRGB((x * 4 / width + y * 2 / height * 4) / 8f, 0.9f, 0.9f));
            }
        }
        return sequence(file, image, image);
    }

    /** A GIF of these frames, with the writer's default metadata. */
    private static File sequence(File file, BufferedImage... frames) throws IOException {
        file.getParentFile().mkdirs();
        ImageWriter writer = ImageIO.getImageWritersByFormatName("gif").next();
        try (ImageOutputStream out = ImageIO.createImageOutputStream(file)) {
            writer.setOutput(out);
            writer.prepareWriteSequence(null);
            for (BufferedImage frame : frames) {
                writer.writeToSequence(new IIOImage(frame, null, null), null);
            }
            writer.endWriteSequence();
        } finally {
            writer.dispose();
        }
        return file;
    }

    /** A still picture in the format given ("png", "jpg"), one solid colour. */
    public static File picture(File file, String format, int width, int height, Color color) throws IOException {
        file.getParentFile().mkdirs();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        g.dispose();
        ImageIO.write(image, format, file);
        return file;
    }
}
