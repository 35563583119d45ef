package dct;

/**
 * The test log: the result of the last test, then its wrong answers and its hinted cards.
 */
public class Log extends javax.swing.JFrame {

    /**
     * Face.endTest sets this when a test ends. It is null before the first test.
     */
    public static String testResult;

    public Log() {
        initComponents();
        if (testResult != null) {
            logArea.setText(testResult + "\n\nневерные ответы:\n" + Face.wrongAnswerString
                    + "\nподсказки:\n" + Face.hintString);
        }
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        logPane = new javax.swing.JScrollPane();
        logArea = new javax.swing.JTextArea();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("log");

        logArea.setEditable(false);
        logArea.setFont(new java.awt.Font("Palladium", 0, 18)); // NOI18N
        logPane.setViewportView(logArea);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(logPane, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(logPane, javax.swing.GroupLayout.DEFAULT_SIZE, 420, Short.MAX_VALUE)
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    public static void main() {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new Log().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JTextArea logArea;
    private javax.swing.JScrollPane logPane;
    // End of variables declaration//GEN-END:variables
}
