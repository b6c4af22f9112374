/*
 * Modal dialog whose title is re-evaluated on language events, plus static bookkeeping of open
 * dialogs. windowList keeps shown dialogs in showing order with the current one last,
 * minimizedWindowList queues dialogs asked to show while the main window is iconified, and
 * reopenWindow holds dialogs hidden because one beneath them was closed. setVisible and dispose
 * update these lists at once but defer the real Swing show, hide and dispose through
 * SwingUtilities.invokeLater. Listeners added by callers are kept in private lists and relayed by
 * one internal window listener and one component listener.
 */
package ui.view.product.core.multilanguage.components;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ArrayList;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.framework.multilanguage.components.MComponent;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.MainWindow;
import ui.view.product.core.multilanguage.LanguageKit;

/**
 * ダイアログを表す。 言語切替時にタイトルを更新する。
 *
 */
public class MDialog extends JDialog implements MComponent {
    private static ArrayList<MDialog> windowList = new ArrayList<MDialog>();
    private static ArrayList<MDialog> minimizedWindowList = new ArrayList<MDialog>();
    /**
     * Dialogs hidden while a dialog beneath them was disposed, oldest first, waiting to be shown
     * again.
     */
    private static ArrayList<MDialog> reopenWindow = new ArrayList<MDialog>();

    private static final Log log = LogFactory.getLog(MDialog.class);

    private static final long serialVersionUID = 1L;
    private IViewListener languageListener = new IViewListener() {
        public void viewEventFired(ViewEvent e) {
            updateContents();
        }
    };

    @Override
    public void finalize() throws Throwable
    {
    	LanguageKit.removeLanguageListener(languageListener);
        super.finalize();
    }

    private ArrayList<WindowListener> listeners = new ArrayList<WindowListener>();
    private ArrayList<ComponentListener> clisteners = new ArrayList<ComponentListener>();
    /**
     * Set by reopen(); the next windowClosed or componentHidden event clears it and shows the
     * dialog again, clearing first so only one of the two events reshows it.
     */
    private boolean reopen = false;

    private MDialog(Frame owner, MString title, boolean modal) {
        // The JDialog is always built modal; the title string comes from a static helper because
        // no instance method may run before super.
        super(owner, getStringTitle(title), true);
        this.title = title;
        LanguageKit.addLanguageListener(languageListener);

        this.setDefaultCloseOperation( DO_NOTHING_ON_CLOSE ) ;

        super.addWindowListener( new WindowListener() {
            public void windowClosing(WindowEvent e) {
                // A close request is relayed only when this dialog is the current window, so a
                // dialog covered by another ignores it.
                if (getCurrentWindow() == e.getWindow()) {
                    for(WindowListener l : listeners) {
                        l.windowClosing(e);
                    }
                }
            }

            public void windowActivated(WindowEvent e) { 
                for(WindowListener l : listeners) { 
                    l.windowActivated(e);
                }
            }

            public void windowClosed(WindowEvent e) {
                for( WindowListener l : listeners ) {
                    l.windowClosed(e); 
                }
                if( reopen ) {
                	reopen = false;
                	setVisible( true );	//再度openする
                }
            }

            public void windowDeactivated(WindowEvent e) { 
                for(WindowListener l : listeners) { 
                    l.windowDeactivated(e);
                }
            }

            public void windowDeiconified(WindowEvent e) { 
                for(WindowListener l : listeners) { 
                    l.windowDeiconified(e);
                }
            }

            public void windowIconified(WindowEvent e) { 
                for(WindowListener l : listeners) { 
                    l.windowIconified(e);
                }
            }

            public void windowOpened(WindowEvent e) { 
                for(WindowListener l : listeners) { 
                    l.windowOpened(e);
                }
            }
        });

        super.addComponentListener(new ComponentListener() {
            public void componentShown(ComponentEvent e) {
                for( ComponentListener l : clisteners ) {
                    l.componentShown(e); 
                }
            }

            public void componentResized(ComponentEvent e) {
                for(ComponentListener l : clisteners) { 
                    l.componentResized(e);
                }
            }

            public void componentMoved(ComponentEvent e) {
                for(ComponentListener l : clisteners) { 
                    l.componentMoved(e);
                }
            }

            public void componentHidden(ComponentEvent e) {
                for( ComponentListener l : clisteners ) {
                    l.componentHidden(e); 
                }

                if( reopen ) {
                	reopen = false;
                	setVisible( true );	//再度openする
                }
            }
        });
    }

    @Override
    public void addWindowListener(WindowListener l) {
        listeners.add(l);
    }

    @Override
    public void addComponentListener(ComponentListener l) {
        clisteners.add(l);
    }


	public MDialog(Frame owner, MString title) {
        this(owner, title, true);
    }

    /**
     * With a null title getStringTitle gives Swing null and title stays null, so updateContents
     * leaves the title alone.
     */
    public MDialog(Frame owner) {
        this(owner, null, true);
    }

    public MDialog() {
        this(null, null, true);
    }

    private static String getStringTitle(MString title)
    {
        if (title == null)
            return null;
        return title.getString();
    }

    private MString title = null;

    public void setTitle(MString title) {
        if (title == null)
            throw new IllegalArgumentException("text can not be null.");

        super.setTitle(title.getString());
        this.title = title;
    }


	public void updateContents() {
        if (title != null) {
            setTitle(title);
        }
    }

	@Override
	public void setVisible(boolean b) {
		// While the main window is iconified, a call that shows only queues this dialog; it does
		// not show it.
		if (b && MainWindow.getInstance().isIconified()) {
			//親画面が最小化されているキューに追加
			minimizedWindowList.remove(this);
			// Removing first keeps one entry per dialog and moves a repeated request to the end of
			// the queue.
			minimizedWindowList.add(this);
		} else {
			if (b) {
				if (!isVisible()) {
					// A dialog not yet visible but already last in windowList still has a show
					// pending from an earlier call; two setVisible(true) calls before the deferred
					// show runs add it once, and the second returns here.
					if (windowList.size() != 0) {
						//すでに最前面として登録済み
						if (windowList.get(windowList.size() - 1) == this) {
							log.debug("setVisible duplicated Dialog:" + this.getClass().getName() + "[windowList size:"+ windowList.size() + "]");
							return;
						}
					}
					windowList.add(this);
				}
			} else {
				minimizedWindowList.remove(this);
				windowList.remove(this);
			}

			log.debug("setVisible:" + b + " Dialog:" + this.getClass().getName() + "[windowList size:" + windowList.size() + "]");

			if (b) {
				// Because the show is deferred, this call returns before a modal dialog opens
				// rather than blocking until it closes.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						showDialog();
					}
				});
			} else {
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						hideDialog();
					}
				});
			}
		}
	}

	private void showDialog() {
		log.debug("show Dialog:" + this.getClass().getName());
		super.setVisible(true);
	}

	private void hideDialog() {
		log.debug("hide Dialog:" + this.getClass().getName());
		super.setVisible(false);
	}
	
	public void reopen()
	{
		// The flag must be set before dispose so the close or hide events that follow show the
		// dialog again through setVisible.
		reopen = true;
		dispose();
	}

	@Override
	public void dispose() {
		// Must run while this dialog is still in windowList, because it looks up its index there.
		saveReopenWindow();
		minimizedWindowList.remove(this);
		windowList.remove(this);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				disposeDialog();
			}
		});
		reopenWindow();
	}
	/**
	 * ダイアログを閉じる時に、ダイアログがアクティブウィンドウでない場合は、
	 * ダイアログ表示を最前面状態の復帰候補としてリストに追加する。
	 */
	private void saveReopenWindow() {
		// Only a dialog that is not the current window triggers saving. With reopenWindow empty,
		// every dialog above it is copied there and hidden at once: closing A in [A, B, C] queues
		// [B, C], hides both, and windowList becomes [B, C]. With entries already queued, this
		// dialog itself is moved to the end instead.
		if (windowList.size() > 0 && !this.equals(getCurrentWindow())) {
			//closeしようとしているWindowの順番を探す
			int closeIndex = windowList.lastIndexOf(this);
			if (closeIndex != -1) {
				if (reopenWindow.size() == 0) {
					log.debug("save reopenWindow");
					//addする
					for (int i = closeIndex + 1; i < windowList.size();i++) {
						reopenWindow.add(windowList.get(i));
						//SwingUtilities.invokeLater() を1つしただけでは、次のダイアログの登録待ちになってsetVisibleが走ってしまうので
						//reopenWindowに登録したら先にhide処理を走らせる
						windowList.get(i).hideDialog();
					}
				} else {
					//キューにすでに存在している場合は、
					if (reopenWindow.contains(this)) {
						//削除して
						reopenWindow.remove(this);
					}
					//最古順になるように最後に追加する
					log.debug("add reopenWindow :" + this);
					reopenWindow.add(this);
				}
			}
		}
	}

	private void disposeDialog() {
		if (this.isVisible()) {
			log.debug("dispose Dialog:" + this.getClass().getName() + "[windowList size:"+ windowList.size() + "]");
		}
		super.dispose();
	}

	static public Window getCurrentWindow() {
		if (windowList.size() > 0) {
		    return windowList.get(windowList.size() - 1);
		}
		return MainWindow.getInstance();
	}

	public static void showMinimizedWindows() {
		log.debug("show Iconified window");
		// Each dialog leaves the queue before setVisible(true); call this only once the main
		// window is no longer iconified, or setVisible queues it again and the loop never ends.
		while (minimizedWindowList.size() > 0) {
			minimizedWindowList.remove(0).setVisible(true);
		}
	}


	/**
	 * 復帰候補として退避したダイアログを再表示する。
	 */
	private void reopenWindow() {
		// One task is scheduled per queued dialog still in windowList, and each task shows the
		// oldest entry, so [B, C] is shown B then C. showDialog bypasses setVisible, leaving
		// windowList as it is.
		for( MDialog component: reopenWindow ) {
			log.debug("reopen " + component);
		    if (windowList.contains(component)) {
			    SwingUtilities.invokeLater(new Runnable() {
				    public void run() {
				        if (reopenWindow.size() > 0) {
				            reopenWindow.remove(0).showDialog();
				        }
				    }
			    });
			}
		}
	}

	/**
	 * 現在開いているウィンドウリストの取得
	 * @return 開いているウィンドウのリスト
	 */
	public MDialog[] getOpenedDialogs() {
		MDialog[] array = (MDialog[])windowList.toArray( new MDialog[0] );
		return array;
	}

	/**
	 * 引数のウィンドウが開いているかチェックする
	 * @param dialog	すでに開いているかどうか調べたい対象のウィンドウ
	 * @return	既に開いている同じクラスのダイアログ。開いていなければnull
	 */
	public static MDialog isOpenDialog(MDialog dialog) {
		// Matches by exact class, not identity, and returns the earliest-shown match, which may be
		// the argument itself.
		for(  Window window : windowList ) {
			if( window instanceof MDialog ) {
				if( dialog.getClass() == window.getClass() ) {
					return (MDialog) window;
				}
			}
		}
		return null;
	}
	/**
	 * まだ開いているMDialogを全て閉じる
	 */
	public static void disposeAllDialog() {
		// Disposing from the end works because each dispose removes its dialog from windowList;
		// each one is then the current window, so saveReopenWindow queues nothing. [A, B, C] is
		// disposed C, B, A.
		for (int i = windowList.size(); i > 0; i--) {
			windowList.get(i-1).dispose();
		}
	}

}
