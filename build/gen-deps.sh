#!/bin/bash
# Regenerate the flat Android dependency list in pom.xml (between its BEGIN/END markers) from
# build/android-deps.txt (roots, pins, aligned groups): see aar-closure.py for why it is flat.
# usage: build/gen-deps.sh
set -euo pipefail
cd "$(dirname "$0")"
args=$(grep -v '^\s*#' android-deps.txt | grep -v '^\s*$' | tr '\n' ' ')
# (Maven 3.8.7 wraps -DforceStdout output in ESC[0m even with -B: strip it)
REPO=${REPO:-$(mvn -B -q help:evaluate -Dexpression=settings.localRepository -DforceStdout 2>/dev/null | sed 's/\x1b\[[0-9;]*m//g')}
block=$(REPO=$REPO python3 aar-closure.py $args | sed 's/^    /        /; s/ <!-- asked:.*-->//')
python3 - "$block" <<'PY'
import sys, re
p = '../pom.xml'; s = open(p).read()
pat = r'(        <!-- BEGIN android closure[^\n]*-->\n).*?(        <!-- END android closure -->)'
s2 = re.sub(pat, lambda m: m.group(1) + sys.argv[1] + '\n' + m.group(2), s, flags=re.S)
assert s2 != s or sys.argv[1] in s, 'markers not found'
open(p, 'w').write(s2)
PY
echo "$(echo "$block" | wc -l) dependencies"
