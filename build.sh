#!/bin/sh
set -e
command -v aapt2 || { apt-get update; apt-get install -y aapt; }
mvn -q dependency:copy-dependencies
cd target
awk '/class /{t=$5} /int /{printf "com.sellerex.books23290:%s/%s = 0x%x\n", t, $4, $6}' \
  ../src/main/java/com/sellerex/books23290/R.java > ids
aapt2 compile --dir ../src/main/res -o res.zip
aapt2 link -o app.apk -I dependency/android-all-*.jar --manifest ../src/main/AndroidManifest.xml \
  --stable-ids ids res.zip
mkdir -p test-classes
unzip -p dependency/monitor-*.aar classes.jar | (cd test-classes && jar x)
cd ..
mvn test
