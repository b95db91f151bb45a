import java.awt.Button;
import java.awt.Container;
import java.awt.Event;
import java.awt.Panel;
import java.io.ByteArrayInputStream;

import sun.audio.AudioPlayer;

/* Play button: plays one second of the shown wave */
class PlayControlPanel extends Panel {
  Container parent;          /* GraphWaves or GraphSum */
  Button play;

  PlayControlPanel(Container a) {
    parent = a;
    play = new Button("Play");
    add(play);
  }

  public boolean action(Event e, Object arg) {
    if (e.target != play) return false;
    GraphSum sum = (parent instanceof GraphSum) ? (GraphSum) parent : null;
    GraphDraw graph = (sum == null) ? ((GraphWaves) parent).soundgraph : null;
    if (sum != null) {
      sum.setSum();                       /* None becomes Combined */
      sum.paper.repaint();
    }
    double height = (sum != null) ? sum.paper.size().height : graph.paper.size().height;
    byte[] sound = new byte[8000];        /* 8 kHz u-law, one second */
    for (int i = 0; i < sound.length; i++) {
      double y = (sum != null) ? sum.paper.f(i) : graph.paper.f(i);
      /* up from the middle is positive, a quarter height is half of full scale */
      sound[i] = ADPCMdecoder.ulaw((int) ((height / 2 - y) * 65536 / height));
    }
    AudioPlayer.player.start(new ByteArrayInputStream(sound));
    return true;
  }
}
