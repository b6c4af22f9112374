package ui.view.framework.multilanguage.components;

import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * It is displayed on the screen of a sequence of images.
 */
public class AnimationPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    /**
     * 使用する一連の画像群.
     */
    private ImageIcon[] images = null;

    /**
     * flag of repeat. If false, the images are shown only once.
     */
    private boolean isRepeat = true;

    /**
     * default of The interval.
     */
    private final int DEFAULT_INTERVAL = 1000;

    /**
     * of The interval.
     */
    private int interval = DEFAULT_INTERVAL;

    /**
     * indices of The animation.
     */
    private int index = 0;

    /**
     * 現在画像.
     */
    private ImageIcon currentImage = null;

    /**
     * 画像クラスター管理タイマー.
     */
    private Timer timer = new Timer(interval, new ActionListener() {
        // A Swing Timer ticks on the event dispatch thread, so turnOver and repaint run there.
        public void actionPerformed(ActionEvent e) {
            turnOver();
        }
    });

    /**
     * コンストラクタ.
     *
     * @param someImages 使用する一連の画像群
     * @param interval images Interval time. (milisecond)
     * @param isRepeat flag of repeat
     */
    public AnimationPanel(ImageIcon[] someImages, int interval, boolean isRepeat) {
        if (someImages == null) {
            throw new IllegalArgumentException("images can not be null.");
        }

        // Fields, including the timer, are initialised before this body, so setInterval adjusts
        // the existing timer's delay.
        setImages(someImages);
        setInterval(interval);
        setRepeat(isRepeat);
        setOpaque(false);
    }

    /**
     * コンストラクタ.
     *
     * @param images ImageIcon の List
     * @param interval images Interval time. (milisecond)
     * @param isRepeat flag of repeat
     */
    public AnimationPanel(List images, int interval, boolean isRepeat) {
        if (images == null) {
            throw new IllegalArgumentException("images can not be null.");
        }

        setImages(toArray(images));
        setInterval(interval);
        setRepeat(isRepeat);
        setOpaque(false);
    }

    /*
     * コンストラクタメソッドの引数がListの場合、配列に変換する. .
     *
     * @param someImages ImageIcon の List
     * @return ImageIcon の Array
     */
    private ImageIcon[] toArray(List someImages) {
        // Assertions may be disabled, so the public constructor checks null itself.
        assert someImages != null : "images can not be null.";
        if (someImages.size() == 0) {
            throw new IllegalArgumentException("images is zero size.");
        }

        ImageIcon[] array = new ImageIcon[someImages.size()];
        // Every element must be a non-null ImageIcon; the first bad element aborts construction.
        for (int i = 0; i < someImages.size(); i++) {
            Object obj = someImages.get(i);
            if (obj == null) {
                throw new IllegalArgumentException("it is contained null in images.");
            }
            if (!(obj instanceof ImageIcon)) {
                throw new IllegalArgumentException("it is contained except ImageIcon in images." + someImages);
            }

            array[i] = (ImageIcon) obj;
        }
        return array;

    }

    /**
     * Called by the timer: shows the current image and advances to the next one.
     */
    private void turnOver() {
        // Shows the current image, then advances. With 3 images, ticks show 0, 1, 2; then index
        // wraps to 0, or without repeat the timer stops with image 2 left on screen.
        showImage();
        if (index >= images.length - 1) {
            if (!isRepeat()) {
                this.stop();
                return;
            }
            index = 0;
            return;
        }

        index++;
    }

    /**
     * Display the current image.
     */
    private void showImage() {
        currentImage = images[index];
        repaint();
    }

    /**
     * 画像の再描画.
     *
     * @param g グラフィック
     */
    public void update(Graphics g) {
        paint(g);
    }

    /**
     * @param g Graphics
     * @see javax.swing.JComponent#paint(java.awt.Graphics)
     */
    public void paint(Graphics g) {

        super.paint(g);
        // Nothing is drawn before the first tick, leaving only what super.paint and the non-opaque
        // background give.
        if (currentImage == null) {
            return;
        }
        // Drawn at the icon's own size at the top-left corner, not scaled to the panel.
        g.drawImage(currentImage.getImage(), 0, 0, currentImage.getIconWidth(), currentImage.getIconHeight(), this);
    }

    /**
     * images.
     *
     * @param someImages images
     */
    private void setImages(ImageIcon[] someImages) {
        assert someImages != null : "images can not be null.";
        this.images = someImages;
    }

    /**
     * のインターバル時間(ミリ秒)を設定します。 .
     *
     * @param interval of
     */
    private void setInterval(int interval) {
        // Zero or negative delays fall back to 1000 ms.
        if (interval < 1) {
            this.interval = DEFAULT_INTERVAL;
        } else {
            this.interval = interval;
        }

        this.timer.setDelay(this.interval);
    }

    /**
     * のインターバル時間(ミリ秒)を取得します。 .
     *
     * @return のインターバル時間(ミリ秒)
     */
    public int getInterval() {
        return interval;
    }

    /**
     * flag repeating on or off.
     *
     * @param aBoolean the new repeat
     */
    private void setRepeat(boolean aBoolean) {
        isRepeat = aBoolean;
    }

    /**
     * flag repeating on or off.
     *
     * @return 繰り返しフラグ
     */
    public boolean isRepeat() {
        return isRepeat;
    }

    /**
     * Confirm that the timer is running.
     *
     * @return flag running timer
     */
    public boolean isRunning() {
        assert timer != null : "timer is null.";
        return timer.isRunning();
    }

    /**
     * start/restart animation.
     */
    public void start() {
        assert timer != null : "timer is null.";
        if (isRunning()) {
            return;
        }
        // start replays from the first image; restart keeps index and resumes where stop left it.
        index = 0;
        timer.start();
    }

    /**
     * start/restart animation from latest stop position.
     */
    public void restart() {
        assert timer != null : "timer is null.";
        if (isRunning()) {
            return;
        }
        // After a non-repeating run has ended, index is still on the last image, so restart shows
        // it once more and stops.
        timer.restart();
    }

    /**
     * stop animation.
     */
    public void stop() {
        assert timer != null : "timer is null.";
        if (isRunning()) {
            timer.stop();
        }
    }

    /**
     * @see java.lang.Object#finalize()
     */
    public void finalize() throws Throwable {
        try {
            if (timer != null) {
                stop();
            }
        } finally {
            super.finalize();
        }
    }
}
