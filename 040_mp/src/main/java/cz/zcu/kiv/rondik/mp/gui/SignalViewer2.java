package cz.zcu.kiv.rondik.mp.gui;

import cz.zcu.kiv.rondik.mp.algorithm.DecompositionCollection;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JPanel;

/**
 * Viewer of a signal: draws the values as a curve over the zero line and the atoms of a decomposition over it in
 * red. The position under the mouse is marked with a line and sent to the observers, so that linked viewers mark
 * the same position.
 */
public class SignalViewer2 extends JPanel {

	/**
	 * Sends the position under the mouse to the observers, and marks in its viewer a position which another viewer
	 * sends.
	 */
	public class ComunicationProvider extends Observable implements Observer {

		private void send(int position) {
			setChanged();
			notifyObservers(position);
		}

		@Override
		public void update(Observable sender, Object msg) {
			if (msg instanceof Integer) {
				marker = (Integer) msg;
				repaint();
			}
		}
	}

	private JPanel parent;
	private double[] values;
	private DecompositionCollection atoms;

	/**
	 * Marked position in samples, -1 for none.
	 */
	private int marker = -1;

	private ComunicationProvider comunicationProvider = new ComunicationProvider();

	/**
	 * @param parent the panel which holds this viewer, repainted with it
	 */
	public SignalViewer2(JPanel parent) {
		this.parent = parent;
		setBackground(Color.WHITE);
		MouseAdapter mouse = new MouseAdapter() {

			@Override
			public void mouseMoved(MouseEvent e) {
				if (values != null && values.length > 0) {
					mark((int) ((long) e.getX() * values.length / Math.max(1, getWidth())));
				}
			}

			@Override
			public void mouseExited(MouseEvent e) {
				mark(-1);
			}
		};
		addMouseMotionListener(mouse);
		addMouseListener(mouse);
	}

	private void mark(int position) {
		marker = position;
		comunicationProvider.send(position);
		repaint();
	}

	/**
	 * @param values values of the signal, or null for none
	 */
	public void setValues(double[] values) {
		this.values = values;
		parent.repaint();
	}

	/**
	 * @param atoms atoms drawn over the signal, or null for none
	 */
	public void setAtoms(DecompositionCollection atoms) {
		this.atoms = atoms;
		parent.repaint();
	}

	/**
	 * @param observer observer told the position under the mouse
	 */
	public void addObserver(Observer observer) {
		comunicationProvider.addObserver(observer);
	}

	/**
	 * @return the provider linking this viewer to other ones
	 */
	public ComunicationProvider getComunicationProvider() {
		return comunicationProvider;
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (values == null || values.length == 0) {
			return;
		}
		double[][] curves = new double[1 + (atoms == null ? 0 : atoms.size())][];
		curves[0] = values;
		for (int i = 1; i < curves.length; i++) {
			curves[i] = atoms.getAtom(i - 1).getValues(values.length);
		}
		double min = 0, max = 0;
		for (double[] curve : curves) {
			for (double v : curve) {
				min = Math.min(min, v);
				max = Math.max(max, v);
			}
		}
		double yScale = (getHeight() - 4) / (max == min ? 1 : max - min);
		int zero = 2 + (int) (max * yScale);
		g.setColor(Color.LIGHT_GRAY);
		g.drawLine(0, zero, getWidth(), zero);
		for (int c = 0; c < curves.length; c++) {
			g.setColor(c == 0 ? Color.BLACK : Color.RED);
			for (int i = 1; i < values.length; i++) {
				g.drawLine(x(i - 1), zero - (int) (curves[c][i - 1] * yScale), x(i), zero - (int) (curves[c][i] * yScale));
			}
		}
		if (marker >= 0 && marker < values.length) {
			g.setColor(Color.BLUE);
			g.drawLine(x(marker), 0, x(marker), getHeight());
			g.drawString(String.format("position: %d, value: %.3f", marker, values[marker]), 5, 15);
		}
	}

	private int x(int index) {
		return (int) ((long) index * getWidth() / values.length);
	}
}
