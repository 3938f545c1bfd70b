// The start command's host, used by the launcher and the tests: opens main under Robolectric and does
// the part of Android that Robolectric leaves out. It starts the services the app asks for, moves the
// clock with real time so that Sleep and timers fire, answers activities started for a result, and runs
// a person's commands, printing the screen after each one.
package host;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import belritor.xpstopdf.xpstoword.converter.main;
import com.daimajia.numberprogressbar.NumberProgressBar;
import convertserver.ConvertServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/**
 * All state is static and used on the main looper, except commands, which any thread may fill, and
 * tickPosted, which the ticker thread sets; only tick, posted by the ticker that open starts,
 * takes commands from the queue.
 */
public final class Host {
	/**
	 * Swapped by run for a buffer while its commands execute, so what tick, execute and print
	 * write ends up in what run returns.
	 */
	public static PrintStream out = System.out;
	/**
	 * tick takes one command from here only when no earlier command is still busy.
	 */
	public static final LinkedBlockingQueue<String> commands = new LinkedBlockingQueue<String>();
	static final Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * One controller per service class, built and created at its first start; later starts of that
	 * class reuse it and only call startCommand.
	 */
	static final HashMap<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
	/**
	 * Activities the app started, in order; printedIntents counts how many of them were already
	 * printed.
	 */
	public static final List<Intent> intents = new ArrayList<Intent>();
	/**
	 * printedToasts and printedIntents mark what the last printed screen covered; startId grows by
	 * one for each service start, so the first start gets 1.
	 */
	static int printedIntents, printedToasts, startId;
	/**
	 * Volatile because the ticker thread sets it and tick clears it on the main thread; it keeps
	 * at most one tick waiting in the queue.
	 */
	static volatile boolean tickPosted;
	/**
	 * True from when tick takes a command until print shows its screen; while it is set, no
	 * further command is taken.
	 */
	static boolean busy;
	/**
	 * lastNanos is the real time up to which the clock was moved, busyUntil is when the current
	 * command's screen is due, and deadline is when a running loop times out, with Long.MAX_VALUE
	 * meaning no loop is running.
	 */
	static long lastNanos, busyUntil, deadline = Long.MAX_VALUE;
	static String until;
	/** Milliseconds given to what a command starts before the screen is printed. */
	static final long SETTLE = 200;

	/** Opens the app (see open), then runs the commands (or waits a second); returns what was printed. */
	public static String start(String... first) throws Exception {
		open();
		// With no commands, a single "wait 1" still prints the first screen after a second.
		return run(first.length > 0 ? first : new String[] {"wait 1"});
	}

	/** Starts the stand-in server and the app, and runs until its Convert screen is up. */
	public static void open() {
		String target = System.getProperty("redirect.hosts", "");
		ConvertServer.start(Uri.parse(target.substring(target.lastIndexOf('=') + 1)).getPort());
		File root = new File("/");
		// Registers the total, free and usable space of / for the external storage directory,
		// counted in StatFs blocks, so the app's space checks see this machine's figures.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), (int) (root.getTotalSpace() / ShadowStatFs.BLOCK_SIZE),
				(int) (root.getFreeSpace() / ShadowStatFs.BLOCK_SIZE), (int) (root.getUsableSpace() / ShadowStatFs.BLOCK_SIZE));
		Robolectric.setupContentProvider(Documents.class, Documents.AUTHORITY);
		Robolectric.buildActivity(main.class).setup();
		// Starting point for tick, which moves the clock by the real time passed since the
		// previous tick.
		lastNanos = System.nanoTime();
		// Every 10 ms, posts one tick to the main looper unless the previous one has not run yet.
		Thread ticker = new Thread(() -> {
			while (true) {
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					return;
				}
				if (!tickPosted) {
					tickPosted = true;
					mainHandler.post(Host::tick);
				}
			}
		});
		// A daemon thread does not keep the JVM running once everything else has ended.
		ticker.setDaemon(true);
		ticker.start();
		// Waits up to 60 seconds for the convert status label to show some text, which marks the
		// Convert screen as ready.
		loop(() -> main.mostCurrent != null && main.mostCurrent._lbl_status_convert != null && main.mostCurrent._lbl_status_convert.IsInitialized()
				&& main.mostCurrent._lbl_status_convert.getObject().length() > 0, 60);
	}

	/** Runs the commands one after another as a person would type them; returns what was printed. A message box
	 *  that holds the main thread (Msgbox) is answered within the same run, by a later command. */
	public static String run(String... lines) throws Exception {
		PrintStream before = out;
		java.io.ByteArrayOutputStream text = new java.io.ByteArrayOutputStream();
		// Output is captured as UTF-8 and shown on the earlier stream only after all the commands
		// have finished.
		out = new PrintStream(text, true, "UTF-8");
		try {
			for (String l : lines)
				commands.add(l);
			// Done when the queue is empty and the last command's screen has been printed, with
			// 300 seconds at most for the whole batch.
			loop(() -> commands.isEmpty() && !busy, 300);
		} finally {
			out = before;
		}
		before.print(text.toString("UTF-8"));
		return text.toString("UTF-8");
	}

	/** Dispatches the main thread's messages until the condition holds. */
	public static void loop(BooleanSupplier done, int seconds) {
		// tick compares the wall clock with deadline and throws AssertionError on the main thread
		// once it has passed.
		deadline = System.currentTimeMillis() + seconds * 1000L;
		Msgbox.runUntil(done);
		// Reset so that ticks after the loop never time out.
		deadline = Long.MAX_VALUE;
	}

	static void tick() {
		// Cleared first, so the ticker may queue the next tick while this one runs.
		tickPosted = false;
		if (System.currentTimeMillis() > deadline)
			throw new AssertionError("timed out");
		long now = System.nanoTime();
		// Moves Robolectric's clock by the real time since the last tick, so delayed messages and
		// timers come due: after 12 ms of real time the clock moves 12 ms.
		ShadowSystemClock.advanceBy(Duration.ofNanos(now - lastNanos));
		lastNanos = now;
		// Starts each service the app asked for since the last tick, finding the class from the
		// intent's component and giving startCommand a new startId.
		for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null;) {
			final Intent start = i;
			try {
				Class<? extends Service> c = Class.forName(i.getComponent().getClassName()).asSubclass(Service.class);
				services.computeIfAbsent(c, k -> Robolectric.buildService(c, start).create()).withIntent(start).startCommand(0, ++startId);
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
		}
		// An until command prints its screen as soon as the text shows, or after its 120 seconds
		// with a note that the text never came.
		if (busy && until != null) {
			String screen = screen();
			boolean found = screen.contains(until);
			if (found || System.currentTimeMillis() > busyUntil) {
				if (!found)
					out.println("(still no \"" + until + "\")");
				until = null;
				print(screen);
			}
		} else if (busy && System.currentTimeMillis() >= busyUntil) {
			print(screen());
		} else if (!busy && !commands.isEmpty()) {
			String line = commands.poll();
			out.println("> " + line);
			busy = true;
			busyUntil = System.currentTimeMillis() + SETTLE;
			mainHandler.post(() -> execute(line));
		}
	}

	static Activity activity() {
		return main.mostCurrent;
	}

	static void execute(String line) {
		// Splits off the first word only: "click save 2" gives "click" and "save 2".
		String[] w = line.trim().split("\\s+", 2);
		String arg = w.length > 1 ? w[1] : "";
		try {
			switch (w[0]) {
				case "click": click(arg); break;
				// segment and tab click the child at a zero-based index of the control's view.
				case "segment": ((ViewGroup) main.mostCurrent._segmentedcontrolview1.getObject()).getChildAt(Integer.parseInt(arg)).performClick(); break;
				case "tab": ((ViewGroup) main.mostCurrent._navigation1.getObject()).getChildAt(Integer.parseInt(arg)).performClick(); break;
				case "menu": menu(arg); break;
				case "dialog": dialog(arg); break;
				case "back": back(); break;
				// pick answers the waiting request as if that file had been chosen, with its
				// content uri from Documents.
				case "pick": answer(Activity.RESULT_OK, new Intent().setData(Documents.uri(new File(arg)))); break;
				case "cancel": answer(Activity.RESULT_CANCELED, null); break;
				// wait only moves busyUntil; tick prints the screen once that time passes.
				case "wait": busyUntil = System.currentTimeMillis() + (long) (Double.parseDouble(arg) * 1000); break;
				case "until": until = arg; busyUntil = System.currentTimeMillis() + 120000; break;
				case "shot": shot(arg); break;
				case "quit": out.flush(); System.exit(0); break;
				// Any unknown word, "help" included, prints the list of commands.
				default: out.println("commands: click <view> [n], segment <i>, tab <i>, menu <item>, dialog <button>, back, pick <file>, cancel, wait <s>, until <text>, shot <file.png>, quit");
			}
		} catch (IllegalStateException | IndexOutOfBoundsException | NumberFormatException e) {
			out.println("cannot: " + e.getMessage());
		}
	}

	/**
	 * Records how many toasts and intents this screen covered, so the next screen lists only newer
	 * ones, then frees tick to take the next command.
	 */
	static void print(String screen) {
		out.print(screen);
		printedToasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size();
		printedIntents = intents.size();
		busy = false;
	}

	/** Visible views by name with their text and state, open dialogs and menus, notifications, new toasts and started intents. */
	public static String screen() {
		// Moves activities started since the last call into intents, so none are lost between
		// screens.
		for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;)
			intents.add(i);
		StringBuilder sb = new StringBuilder();
		Activity a = activity();
		// A missing or finishing activity is reported as closed instead of walking its views.
		if (a == null || a.isFinishing()) {
			sb.append("(the app is closed)\n");
		} else {
			sb.append("title: ").append(a.getTitle()).append('\n');
			views(a.findViewById(android.R.id.content), 0, sb);
		}
		// Only AlertDialogs still showing are listed, with their visible buttons in positive,
		// neutral, negative order and then any list items.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (!(d instanceof AlertDialog) || !d.isShowing())
				continue;
			ShadowAlertDialog s = Shadow.extract(d);
			sb.append("dialog \"").append(s.getTitle()).append("\": ").append(s.getMessage() == null ? "" : s.getMessage());
			for (int b : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE}) {
				Button button = ((AlertDialog) d).getButton(b);
				if (button != null && button.getVisibility() == View.VISIBLE)
					sb.append(" [").append(button.getText()).append(']');
			}
			if (((AlertDialog) d).getListView() != null && s.getItems() != null)
				for (CharSequence item : s.getItems())
					sb.append(" (").append(item).append(')');
			sb.append('\n');
		}
		// Only the latest popup menu is checked, and only while it shows.
		PopupMenu p = ShadowPopupMenu.getLatestPopupMenu();
		if (p != null && shadowOf(p).isShowing()) {
			sb.append("menu:");
			for (int i = 0; i < p.getMenu().size(); i++)
				sb.append(" [").append(title(p.getMenu().getItem(i))).append(']');
			sb.append('\n');
		}
		for (StatusBarNotification n : RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class).getActiveNotifications())
			sb.append("notification: ").append(n.getNotification().extras.getCharSequence("android.title")).append('\n');
		List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		// Lists toasts shown since the last print; Math.min keeps subList valid if fewer toasts
		// are listed than were counted.
		for (Toast t : toasts.subList(Math.min(printedToasts, toasts.size()), toasts.size()))
			sb.append("toast: ").append((String) ReflectionHelpers.getField(Shadow.extract(t), "text")).append('\n');
		for (Intent i : intents.subList(printedIntents, intents.size()))
			sb.append("intent: ").append(describe(i)).append('\n');
		return sb.toString();
	}

	/**
	 * Renders action, data, type, categories and then extras sorted by key; each key keeps only
	 * its part after the last dot, so "android.intent.extra.TITLE" prints as TITLE, and nested
	 * intents print in braces.
	 */
	static String describe(Intent i) {
		StringBuilder sb = new StringBuilder(String.valueOf(i.getAction()));
		if (i.getData() != null) sb.append(' ').append(i.getData());
		if (i.getType() != null) sb.append(" type=").append(i.getType());
		for (String c : i.getCategories() == null ? new java.util.HashSet<String>() : i.getCategories()) sb.append(" category=").append(c);
		Bundle e = i.getExtras();
		if (e != null)
			for (String k : new java.util.TreeSet<String>(e.keySet())) {
				Object v = e.get(k);
				sb.append(' ').append(k.substring(k.lastIndexOf('.') + 1)).append('=')
						.append(v instanceof Intent ? "{" + describe((Intent) v) + "}" : v instanceof String[] ? String.join(",", (String[]) v) : String.valueOf(v));
			}
		return sb.toString();
	}

	/**
	 * A hidden view hides its whole subtree; only text views, buttons, progress bars, images and
	 * named views get a line, and children are indented one step further only under a named view.
	 */
	static void views(View v, int depth, StringBuilder sb) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		String name = LayoutBuilder.names.get(v);
		String line = null;
		if (v instanceof TextView)
			line = (v instanceof Button ? "button" : "text") + " \"" + ((TextView) v).getText() + "\"" + (v.isSelected() ? " (selected)" : "");
		else if (v instanceof NumberProgressBar)
			line = "progress " + ((NumberProgressBar) v).getProgress() + "%";
		else if (v instanceof ImageView)
			line = "image";
		else if (name != null)
			line = "panel";
		if (line != null)
			sb.append("  ".repeat(depth)).append(name == null ? "" : name + ": ").append(line).append('\n');
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				views(((ViewGroup) v).getChildAt(i), depth + (name == null ? 0 : 1), sb);
	}

	/**
	 * Collects visible views with that name in depth-first order; views inside a hidden parent are
	 * never found.
	 */
	static void find(View v, String name, List<View> found) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (name.equals(LayoutBuilder.names.get(v)))
			found.add(v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				find(((ViewGroup) v).getChildAt(i), name, found);
	}

	/** Clicks the n-th visible view of that name (the first by default), or the nearest one around it that takes clicks. */
	static void click(String arg) {
		// The index is one-based, so "save 2" takes the second match; a name with no match throws
		// IndexOutOfBoundsException, which execute reports.
		String[] w = arg.split("\\s+");
		List<View> found = new ArrayList<View>();
		find(activity().findViewById(android.R.id.content), w[0], found);
		View v = found.get(w.length > 1 ? Integer.parseInt(w[1]) - 1 : 0);
		// Climbs to the nearest ancestor with a click listener; if none has one, the topmost view
		// reached is clicked.
		while (!v.hasOnClickListeners() && v.getParent() instanceof View)
			v = (View) v.getParent();
		v.performClick();
	}

	/** A menu item's text, without its icon (a private-use character of the icon font). */
	static String title(MenuItem item) {
		return item.getTitle().toString().replaceAll("\\p{Co}", "").trim();
	}

	/**
	 * Picks the first item whose title, with its icon stripped, equals the text exactly, and
	 * dismisses the menu before its listener runs.
	 */
	static void menu(String text) {
		PopupMenu p = ShadowPopupMenu.getLatestPopupMenu();
		if (p == null || !shadowOf(p).isShowing())
			throw new IllegalStateException("no menu is open");
		for (int i = 0; i < p.getMenu().size(); i++) {
			MenuItem item = p.getMenu().getItem(i);
			if (title(item).equals(text)) {
				p.dismiss();
				shadowOf(p).getOnMenuItemClickListener().onMenuItemClick(item);
				return;
			}
		}
		throw new IllegalStateException("no menu item " + text);
	}

	static void dialog(String text) {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		// Searches from the newest shown dialog backwards and clicks the first visible button
		// whose text matches exactly.
		for (int i = shown.size() - 1; i >= 0; i--) {
			if (!(shown.get(i) instanceof AlertDialog) || !shown.get(i).isShowing())
				continue;
			for (int b : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE}) {
				Button button = ((AlertDialog) shown.get(i)).getButton(b);
				if (button != null && button.getVisibility() == View.VISIBLE && button.getText().toString().equals(text)) {
					button.performClick();
					return;
				}
			}
		}
		throw new IllegalStateException("no dialog button " + text);
	}

	static void back() {
		// A down event and then an up event, as a key press delivers them.
		activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** Answers the last activity started for a result, as the documents app would. */
	static void answer(int resultCode, Intent data) {
		// Takes the next pending request from the shadow and delivers the result for that
		// request's intent; with none pending it throws, which execute reports.
		ShadowActivity s = shadowOf(activity());
		ShadowActivity.IntentForResult request = s.getNextStartedActivityForResult();
		if (request == null)
			throw new IllegalStateException("nothing waits for a result");
		s.receiveResult(request.intent, resultCode, data);
	}

	static void shot(String file) {
		// Draws the window's decor view at its laid-out size into an ARGB bitmap and saves it as a
		// full-quality PNG.
		View root = activity().getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		try (FileOutputStream f = new FileOutputStream(file)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, f);
		} catch (java.io.IOException e) {
			// Rethrown as IllegalStateException, so execute prints it as a "cannot" line.
			throw new IllegalStateException(e.getMessage());
		}
		out.println("saved " + new File(file).getAbsolutePath());
	}
}
